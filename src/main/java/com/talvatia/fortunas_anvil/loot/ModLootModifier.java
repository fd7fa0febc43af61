/*
 * Adds one extra loot pool to loot tables that a config rule matches. The pool holds power-tiered
 * mod items, weighted per tier, plus an air entry whose weight is sized so that real items come
 * out at the rule's percentage chance. Rules are tried in config order, and only the first match
 * has any effect.
 */
package com.talvatia.fortunas_anvil.loot;

import com.talvatia.fortunas_anvil.Config;
import com.talvatia.fortunas_anvil.item.PowerItem;
import com.talvatia.fortunas_anvil.registry.Registry;

import dev.architectury.event.events.common.LootEvent;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_60;
import net.minecraft.class_77;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class ModLootModifier {

    /**
     * The manager and builtin flag are ignored; only the table id and context are used.
     */
    public static void onModifyLootTable(@Nullable class_60 lootDataManager, class_2960 lootTableId, LootEvent.LootTableModificationContext context, boolean builtin) {
        populateChestsWithGoodies(lootTableId, context);
    }

    private static void populateChestsWithGoodies(class_2960 lootTableId, LootEvent.LootTableModificationContext context) {

        for (var lootRule : Config.INSTANCE.lootEntries) {
            if (!lootRule.matches(lootTableId)) {
                continue;
            }
            // A matching rule with zero or negative chance ends the method without adding a pool,
            // and later rules are not tried.
            if (lootRule.lootChance() <= 0)
                return;

            class_55.class_56 builder = new class_55.class_56();
            builder.method_352(class_44.method_32448(1.0f));
            builder.method_35509(class_5662.method_32462(0.1f, 0.5f));
            int sum = 0;
            // Weight index i covers power i + 1, and each item of that tier gets the tier weight.
            // For example, weights [4, 2] with two power-1 items and three power-2 items give a
            // sum of 4*2 + 2*3 = 14.
            for (int i = 0; i < lootRule.lootWeights().size(); i++) {
                List<class_1799> loot = getLoot(getLootOfPower(i + 1));
                createLootPool(builder, loot, lootRule.lootWeights().get(i));
                sum += lootRule.lootWeights().get(i) * loot.size();
            }

            // Create the air weight
            int airWeight = (int) ((1f / (lootRule.lootChance() / 100f) - 1) * sum);
            // The air weight is sum * (100 / lootChance - 1), truncated, so items drop at lootChance
            // percent. For example, chance 25 with item weights summing to 24 gives 72.
            createLootPool(builder, List.of(new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft", "air")))), airWeight);

            // Returning here keeps later matching rules from adding a second pool.
            context.addPool(builder.method_355());
            return;
        }

    }

    /**
     * Takes at most one catalyst and one upgrade material whose power equals the argument, the
     * first of each in registry order. It adds the protection rune for any power above 1, so a
     * power with no matching items yields just the rune, or an empty list for power 1.
     */
    private static List<RegistrySupplier<class_1792>> getLootOfPower(int power) {
        var list = new ArrayList<RegistrySupplier<class_1792>>();

        // Add the given catalyst
        var possibleCatalyst = Registry.CATALYSTS.stream().filter(x -> x.get() instanceof PowerItem item && item.getPower() == power).findFirst();

        if (possibleCatalyst.isPresent()) {
            list.add(possibleCatalyst.get());
        }

        var possibleUpgradeMaterial = Registry.UPGRADE_MATERIALS.stream().filter(x -> x.get() instanceof PowerItem item && item.getPower() == power).findFirst();

        if (possibleUpgradeMaterial.isPresent()) {
            list.add(possibleUpgradeMaterial.get());
        }

        if (power > 1) {
            list.add(Registry.PROTECTION_RUNE);
        }

        return list;
    }

    /**
     * Boost 1, 2 or 3 selects the matching argument, and any other value gives 0.
     */
    private static int getDropChanceBasedOnBoost(int boost, int for1, int for2, int for3) {

        return switch (boost) {
            case 1 -> for1;
            case 2 -> for2;
            case 3 -> for3;
            default -> 0;
        };
    }

    /**
     * Wraps each supplier's item in a new single stack; callers use these for their item and for
     * the tier's item count.
     */
    private static List<class_1799> getLoot(List<RegistrySupplier<class_1792>> loot) {
        var list = new ArrayList<class_1799>();
        for(var item: loot) {
            list.add(new class_1799(item.get()));
        }
        return list;
    }

    /**
     * Adds one entry per stack, built from its item, with every entry sharing the given weight. An
     * empty list adds nothing.
     */
    private static void createLootPool(class_55.class_56 pool, List<class_1799> loot, int weight) {
        for (var item : loot) {
            pool.method_351(class_77.method_411(item.method_7909()).method_437(weight));
        }
    }

}
