package net.minecraft;

/** Stand-in for the game's item list: air and one sword. */
public class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.method_10223(new class_2960("minecraft", "air"));
    public static final class_1792 field_8802 = class_7923.field_41178.register(new class_2960("minecraft", "diamond_sword"), new class_1792(new class_1792.class_1793().method_7895(1561)));
}
