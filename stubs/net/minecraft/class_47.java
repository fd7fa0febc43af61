package net.minecraft;

import java.util.Random;

/** Stand-in for the game's loot context: a random source and the luck of whoever opens the loot. */
public record class_47(Random random, float luck) {
}
