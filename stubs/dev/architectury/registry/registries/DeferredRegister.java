package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/** Stand-in for Architectury's deferred register: entries go into the game's registry on register(). */
public record DeferredRegister<T>(String modId, class_2378<T> registry, Map<class_2960, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(String modId, class_2378<T> registry) {
        return new DeferredRegister<>(modId, registry, new LinkedHashMap<>());
    }

    public RegistrySupplier<T> register(String name, Supplier<? extends T> factory) {
        class_2960 id = new class_2960(modId, name);
        entries.put(id, factory);
        return new RegistrySupplier<>(registry, id);
    }

    /**
     * Unlike Architectury's, this stub allows repeated calls and never registers entries added
     * after a call.
     */
    public void register() { entries.forEach((id, factory) -> registry.register(id, factory.get())); }
}
