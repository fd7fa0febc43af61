package net.minecraft;

/** Stand-in for the game's item entry of a loot pool, with its weight. */
public class class_77 {
    public final class_1792 item;
    public int weight = 1;

    private class_77(class_1792 item) { this.item = item; }
    public static class_77 method_411(class_1792 item) { return new class_77(item); }
    public class_77 method_437(int weight) { this.weight = weight; return this; }
}
