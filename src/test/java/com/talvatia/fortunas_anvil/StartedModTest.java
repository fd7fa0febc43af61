package com.talvatia.fortunas_anvil;

import com.talvatia.fortunas_anvil.core.Upgrader;

import dev.architectury.registry.registries.RegistrySupplier;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod through the loader stand-in, in the woven game, and resets the settings before each test. */
public abstract class StartedModTest {
    @BeforeAll
    static void startMod() throws Exception {
        LoaderAgent.startMods();
    }

    @BeforeEach
    void defaultSettings() {
        Config.INSTANCE = new Config();
    }

    protected static class_1799 sword(int level) {
        class_1799 sword = new class_1799(class_1802.field_8802);
        Upgrader.writeItemLevel(sword, level);
        return sword;
    }

    protected static class_1799 stack(RegistrySupplier<class_1792> item, int count) {
        return new class_1799(item.get(), count);
    }
}
