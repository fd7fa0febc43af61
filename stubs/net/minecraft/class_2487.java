package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's NBT compound. */
public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 compound ? compound : new class_2487(); }
    /**
     * Only Integer values count; the game reads any number type.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }
}
