package net.minecraft;

import java.util.Map;

/** Stand-in for the game's player: a name and the attributes that createAttributes gives. */
public class class_1657 {
    public final String name;
    private final Map<class_1320, class_1324> attributes = createAttributes().instances;

    public class_1657(String name) { this.name = name; }
    public static class_5132.class_5133 createAttributes() { return new class_5132.class_5133(); }
    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
}
