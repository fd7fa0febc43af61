package net.minecraft;

/** Stand-in for the game's item stack: an item, a count and an NBT compound. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private final class_2487 nbt = new class_2487();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public boolean method_7963() { return item.method_7841() > 0; }
    public class_2487 method_7948() { return nbt; }
    /**
     * Never null here, unlike the game, where a stack without NBT gives null.
     */
    public class_2487 method_7969() { return nbt; }
    public class_2561 method_7964() { return class_2561.method_43471(item.method_7876()); }
}
