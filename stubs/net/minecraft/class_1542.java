package net.minecraft;

/** Stand-in for the game's item entity. */
public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    /**
     * Shares the stack; the game copies it.
     */
    public class_1542 method_29271() { return new class_1542(world, x, y, z, stack); }
}
