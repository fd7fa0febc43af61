package net.minecraft;

/** Stand-in for a slot of the game's screens, holding one stack. */
public class class_1735 {
    private class_1799 stack;

    public class_1735(class_1799 stack) { this.stack = stack; }
    public class_1799 method_7677() { return stack; }
    public void method_7673(class_1799 stack) { this.stack = stack; }
    public boolean method_7681() { return !stack.method_7960(); }
}
