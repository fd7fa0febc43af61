package net.minecraft;

/** Stand-in for the game's block list. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2199 ANVIL = new class_2199();
}
