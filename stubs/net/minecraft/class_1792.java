package net.minecraft;

/** Stand-in for the game's item. */
public class class_1792 {
    private final int maxDamage;

    public class_1792(class_1793 settings) { this.maxDamage = settings.maxDamage; }
    public int method_7841() { return maxDamage; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Path slashes stay; the game turns them into dots.
        return "item." + id.namespace() + "." + id.path();
    }

    public static class class_1793 {
        private int maxDamage;

        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
