package net.minecraft;

/** Stand-in for the game's uniform loot number. */
public class class_5662 {
    public static class_5658 method_32462(float min, float max) { return context -> min + context.random().nextFloat() * (max - min); }
}
