package net.minecraft;

/** Stand-in for the game's entity attribute, with its fallback value. */
public class class_1320 {
    public final double fallback;

    public class_1320(String translationKey, double fallback) { this.fallback = fallback; }
}
