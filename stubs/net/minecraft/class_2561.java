package net.minecraft;

/** Stand-in for the game's chat text; a translatable text holds its key. */
public interface class_2561 {
    static class_5250 method_43471(String key) { return new class_5250(key); }
    static class_5250 method_43470(String text) { return new class_5250(text); }
    static class_5250 method_43473() { return method_43470(""); }

    String getString();
}
