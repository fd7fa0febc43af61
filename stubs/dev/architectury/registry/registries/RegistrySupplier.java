package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/** Stand-in for Architectury's registry entry: looks its id up in the game's registry. */
public record RegistrySupplier<T>(class_2378<T> registry, class_2960 id) implements Supplier<T> {
    @Override public T get() { return registry.method_10223(id); }
}
