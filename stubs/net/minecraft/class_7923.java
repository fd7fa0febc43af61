package net.minecraft;

/** Stand-in for the game's registries: items, with air as the default, and attributes. */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("minecraft", "air"), new class_1792(new class_1792.class_1793()));
    public static final class_2378<class_1320> field_41190 = new class_2378<>(null, null);
}
