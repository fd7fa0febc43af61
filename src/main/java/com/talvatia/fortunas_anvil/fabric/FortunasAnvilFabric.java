/*
 * Fabric's main entrypoint, which only hands start-up to the shared init.
 */
package com.talvatia.fortunas_anvil.fabric;

import com.talvatia.fortunas_anvil.FortunasAnvil;

import net.fabricmc.api.ModInitializer;

public class FortunasAnvilFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FortunasAnvil.init();
    }
}
