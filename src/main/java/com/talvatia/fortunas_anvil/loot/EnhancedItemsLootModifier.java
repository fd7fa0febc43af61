/*
 * Enhances upgradeable items in generated loot. The first config entry whose matcher accepts the
 * loot table id gives a per-item chance and a power roll, and the rolled power is written onto
 * each chosen stack. The same list object is returned whether or not anything changed.
 */
package com.talvatia.fortunas_anvil.loot;

import com.talvatia.fortunas_anvil.Config;
import com.talvatia.fortunas_anvil.core.ItemValidator;
import com.talvatia.fortunas_anvil.core.Upgrader;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_47;

/**
 * Class modifying the loot from a given loot table.
 * Collects the upgradeable items of the loot and randomly enhances them
 * according to the first matching config entry.
 */
public class EnhancedItemsLootModifier implements AbstractLootModifier {

    private Random random = new Random();
    public ObjectArrayList<class_1799> modifyItems(class_2960 resourceLocation, ObjectArrayList<class_1799> originalItems, class_47 lootContext){
        // Only the first matching entry in config order is used. With no match, the loot passes
        // through unchanged.
        Optional<Config.DynamicGaussianLootEntry> possibleMatchingConfig = Config.INSTANCE.enhanceLootPowers.stream().filter(x -> x.matches(resourceLocation)).findFirst();
        if(possibleMatchingConfig.isEmpty()) {
            return originalItems;
        }

        var config = possibleMatchingConfig.get();

        // Indices are gathered first, so the chance roll below runs only for stacks that pass the
        // upgrade check.
        ArrayList<Integer> itemsToBeAltered = new ArrayList<>();
        for (int i = 0; i < originalItems.size(); i++) {
            class_1799 lootItem = originalItems.get(i);
            if(ItemValidator.isItemUpgradeable(lootItem)) {
                itemsToBeAltered.add(i);
            }
        }

        for (var lootItemIndex : itemsToBeAltered) {

            // lootChance is a percentage. A value of 30 gives a 0.3 threshold, so each item is
            // enhanced independently about 30% of the time. Since nextFloat is below 1, a value of
            // 100 or more always passes, and 0 or less never does.
            boolean enhanceRoll = random.nextFloat() < config.lootChance() / 100f;
            if (!enhanceRoll) {
                continue;
            }
            int enhancePower  = config.roll(random);
            class_1799 lootItem = originalItems.get(lootItemIndex);
            // The stack is changed in place, so the returned list holds the same objects it
            // received.
            Upgrader.writeItemLevel(lootItem, enhancePower);
        }
        return originalItems;
    }
}
