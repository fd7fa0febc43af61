/*
 * Sets the mod up in order: reads the settings file, pushes the declared items and attribute into
 * the game registries, then subscribes the anvil-fall handler and the loot-table modifier.
 */
package com.talvatia.fortunas_anvil;

import com.talvatia.fortunas_anvil.event.AnvilFallEventHandler;
import com.talvatia.fortunas_anvil.event.FortunaEvent;
import com.talvatia.fortunas_anvil.loot.ModLootModifier;
import com.talvatia.fortunas_anvil.registry.Registry;

import dev.architectury.event.events.common.LootEvent;

/**
 * Common start of the mod, called by each platform's entrypoint.
 */
public class FortunasAnvil {
    public static final String MOD_ID = "fortunas_anvil";

    public static void init() {
        Config.load();
        // Touching Registry runs its static initializer, which queues every entry before
        // register() pushes them.
        Registry.register();
        FortunaEvent.ANVIL_FALL_EVENT.register(AnvilFallEventHandler::onAnvilFall);
        LootEvent.MODIFY_LOOT_TABLE.register(ModLootModifier::onModifyLootTable);
    }
}
