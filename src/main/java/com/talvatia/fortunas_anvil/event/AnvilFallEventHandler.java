package com.talvatia.fortunas_anvil.event;

import com.talvatia.fortunas_anvil.core.ItemValidator;
import com.talvatia.fortunas_anvil.core.Upgrader;
import com.talvatia.fortunas_anvil.registry.Registry;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

/**
 * An anvil landing on upgraded items breaks each item down into components worth its level.
 */
public class AnvilFallEventHandler {
    static Random random = new Random();

    public static void onAnvilFall(class_1937 level, class_2338 pos, class_2680 blockToSet, class_2680 replacedBlock, class_1540 fallingBlockEntity) {
        boolean landedOnFortunaItems = false;
        // Find all item entities within a 1x1x1 block area where the anvil is placed
        List<class_1542> itemEntities = level.method_18467(class_1542.class, new class_238(pos, pos.method_10069(1, 1, 1)));

        for (class_1542 entity : itemEntities) {
            class_1799 stack = entity.method_6983();
            if (ItemValidator.isItemUpgradeable(stack)) {
                int itemLevel = Upgrader.getItemLevel(stack);
                // Items at level 0 are left untouched and do not count toward consuming the anvil.
                if (itemLevel <= 0)
                    continue;

                landedOnFortunaItems = true;
                // Spawn components for each item found
                spawnComponents(level, entity, pos, itemLevel);

                // Discard the original item after components are added
                entity.method_5768();
            }
        }
        // The anvil is consumed only when at least one levelled item was broken down. The falling
        // entity is discarded and the landing position is overwritten.
        if (landedOnFortunaItems) {
            fallingBlockEntity.method_5768();
            level.method_8652(pos, class_2246.field_10124.method_9564(), 1);
        }
    }

    /**
     * The item level is a budget, and every pass spends at least one level, so the loop ends.
     * CATALYSTS and UPGRADE_MATERIALS must not be empty, because get(-1) would throw. Entry n - 1
     * costs n levels. Level 7 with five materials gives the fifth material, then the second.
     */
    private static void spawnComponents(class_1937 level, class_1542 entity, class_2338 pos, int itemLevel) {
        float protectionRuneChance = 0.2f; // Chance for protection runes
        float catalystChance = 0.4f; // Chance for catalysts
        float materialChance = 0.4f; // Chance for materials

        // Determine the type of item to spawn based on randomness
        while (itemLevel > 0) {
            float roll = random.nextFloat();

            // Determine item type to spawn
            class_1792 itemToSpawn = null;
            // Below level 3 a rune roll falls through to a catalyst, since the roll is also under
            // 0.6.
            if (roll < protectionRuneChance && itemLevel >= 3) {
                // Spawn protection rune, which costs 3 levels
                itemToSpawn = Registry.PROTECTION_RUNE.get();
                itemLevel -= 3;
            } else if (roll < protectionRuneChance + catalystChance) {
                // Spawn catalyst (the strongest one the remaining levels can pay for)
                List<RegistrySupplier<class_1792>> catalystList = Registry.CATALYSTS;
                int maxCatalystPower = catalystList.size();
                if (itemLevel >= maxCatalystPower) {
                    itemToSpawn = catalystList.get(maxCatalystPower - 1).get();
                    itemLevel -= maxCatalystPower;
                } else {
                    itemToSpawn = catalystList.get(itemLevel - 1).get();
                    itemLevel = 0;
                }
            } else {
                // Spawn material (the strongest one the remaining levels can pay for)
                List<RegistrySupplier<class_1792>> materialList = Registry.UPGRADE_MATERIALS;
                int maxMaterialPower = materialList.size();
                if (itemLevel >= maxMaterialPower) {
                    itemToSpawn = materialList.get(maxMaterialPower - 1).get();
                    itemLevel -= maxMaterialPower;
                } else {
                    itemToSpawn = materialList.get(itemLevel - 1).get();
                    itemLevel = 0;
                }
            }

            if (itemToSpawn != null) {
                class_1542 newEntity = entity.method_29271();
                newEntity.method_6979(new class_1799(itemToSpawn));
                level.method_8649(newEntity);
            }
        }
    }
}
