package net.minecraft;

/** Stand-in for the game's number provider of loot tables. */
public interface class_5658 {
    float nextFloat(class_47 context);
}
