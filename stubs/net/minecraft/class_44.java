package net.minecraft;

/** Stand-in for the game's constant loot number. */
public class class_44 {
    public static class_5658 method_32448(float value) { return context -> value; }
}
