/*
 * Declares the mod's items and its luck attribute on two deferred registers while the class
 * initializes; nothing enters the game registries until register() runs, which FortunasAnvil.init
 * calls.
 */
package com.talvatia.fortunas_anvil.registry;

import com.talvatia.fortunas_anvil.FortunasAnvil;
import com.talvatia.fortunas_anvil.item.CatalystItem;
import com.talvatia.fortunas_anvil.item.FailsafeItem;
import com.talvatia.fortunas_anvil.item.UpgradeMaterialItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_7923;

public class Registry {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(FortunasAnvil.MOD_ID, class_7923.field_41178);
    public static final DeferredRegister<class_1320> ATTRIBUTES = DeferredRegister.create(FortunasAnvil.MOD_ID, class_7923.field_41190);

    // Ordered by power: the entry at index n - 1 has power n.
    public static final List<RegistrySupplier<class_1792>> CATALYSTS = IntStream.rangeClosed(1, 3)
            .mapToObj(power -> ITEMS.register("catalyst_" + power, () -> new CatalystItem(power))).toList();
    /**
     * Indexed like CATALYSTS, so get(2) is the power-3 material.
     */
    public static final List<RegistrySupplier<class_1792>> UPGRADE_MATERIALS = IntStream.rangeClosed(1, 3)
            .mapToObj(power -> ITEMS.register("upgrade_material_" + power, () -> new UpgradeMaterialItem(power))).toList();
    /**
     * Not absolute, so per FailsafeItem it saves the item from a failed upgrade but not its level;
     * loot tiers above power 1 also include it.
     */
    public static final RegistrySupplier<class_1792> PROTECTION_RUNE = ITEMS.register("protection_rune", () -> new FailsafeItem(false));

    /**
     * Built outside the supplier, so this field and FORTUNAS_LUCK.get() give the same object.
     */
    public static final class_1320 FORTUNAS_LUCK_ATTRIBUTE = new class_1320("attribute.name.fortunas_anvil.fortunas_luck", 0);
    public static final RegistrySupplier<class_1320> FORTUNAS_LUCK = ATTRIBUTES.register("fortunas_luck", () -> FORTUNAS_LUCK_ATTRIBUTE);

    public static void register() {
        // Items go in before attributes; since every declaration above ran during class
        // initialization, each supplier is already queued here.
        ITEMS.register();
        ATTRIBUTES.register();
    }
}
