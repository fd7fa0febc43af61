package net.minecraft;

/** Stand-in for the game's block state. */
public record class_2680(class_2248 block) {
}
