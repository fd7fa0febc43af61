package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's default attributes of an entity type; only the builder is used. */
public class class_5132 {
    public static class class_5133 {
        public final Map<class_1320, class_1324> instances = new HashMap<>();

        public class_5133 method_26867(class_1320 attribute) { instances.put(attribute, new class_1324(attribute)); return this; }
    }
}
