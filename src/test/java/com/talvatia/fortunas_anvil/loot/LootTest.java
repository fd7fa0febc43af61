/*
 * Loads tables through class_60, which applies the mod's loot hooks, and draws from them with a
 * seeded context so the counted results repeat from run to run.
 */
package com.talvatia.fortunas_anvil.loot;

import static com.talvatia.fortunas_anvil.Config.INSTANCE;
import static com.talvatia.fortunas_anvil.core.Upgrader.getItemLevel;
import static com.talvatia.fortunas_anvil.registry.Registry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talvatia.fortunas_anvil.Config;
import com.talvatia.fortunas_anvil.StartedModTest;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LootTest extends StartedModTest {
    static final class_2960 CHEST = new class_2960("minecraft", "chests/simple_dungeon"), ZOMBIE = new class_2960("minecraft", "entities/zombie");
    class_47 context = new class_47(new Random(7), 0);

    Map<class_1792, Long> open(class_52 table, int times) {
        List<class_1799> loot = new ArrayList<>();
        for (int i = 0; i < times; i++)
            loot.addAll(table.method_319(context));
        // Counts stacks per item, not item units; air draws leave no stack, so they are never
        // counted.
        return loot.stream().collect(Collectors.groupingBy(class_1799::method_7909, Collectors.counting()));
    }

    @Test
    void matchingChestTablesGiveComponentsAtTheirWeights() {
        // Weights 6, 3, 1 at 25 percent: 12, 9 (3 with the rune), 3 (1 with the rune), air 72.
        Map<class_1792, Long> counts = open(new class_60().load(CHEST, List.of()), 6400);
        // Total weight 96 over 6400 one-roll opens: weight 6 gives 400, weight 3 gives 200, the
        // rune's 4 gives about 267, all items' 24 give 1600.
        assertEquals(400, counts.get(CATALYSTS.get(0).get()), 60);
        assertEquals(200, counts.get(UPGRADE_MATERIALS.get(1).get()), 45);
        assertEquals(267, counts.get(PROTECTION_RUNE.get()), 50);
        assertEquals(1600, counts.values().stream().mapToLong(Long::longValue).sum(), 100);
        // No rule matches a zombie table, so it gets no pool.
        assertTrue(new class_60().load(ZOMBIE, List.of()).pools.isEmpty());
    }

    @Test
    void firstMatchingRuleAddsThePoolWithTheRuneBesidePowersAboveOne() {
        // Weight 0 keeps power-1 items out; the zombie rule's chance 0 ends the search before the
        // catch-all rule, and chance 100 makes the air weight 0.
        INSTANCE.lootEntries = List.of(new Config.LootEntry(".*chests/.*", 100, List.of(0, 1)), new Config.LootEntry(".*zombie", 0, List.of(1)), new Config.LootEntry(".*", 100, List.of(1)));
        class_52 table = new class_60().load(CHEST, List.of());
        // One pool, although the catch-all rule also matches.
        assertEquals(1, table.pools.size());
        assertEquals(Set.of(CATALYSTS.get(1).get(), UPGRADE_MATERIALS.get(1).get(), PROTECTION_RUNE.get()), open(table, 100).keySet());
        assertTrue(new class_60().load(ZOMBIE, List.of()).pools.isEmpty());
    }

    @Test
    void onlyGearOfMatchingTablesIsLevelledByTheFirstMatchingEntry() {
        INSTANCE.lootEntries = List.of();
        // Deviation 0 makes every roll the mean, so level 3 shows the first entry won over the
        // second's 8.
        INSTANCE.enhanceLootPowers = List.of(new Config.DynamicGaussianLootEntry(".*chests/.*", 100, 3, 0), new Config.DynamicGaussianLootEntry(".*dungeon", 100, 8, 0));
        // Twenty rolls of a sword or a power-1 catalyst give both gear and non-gear.
        List<class_55> pools = List.of(new class_55.class_56().method_352(class_44.method_32448(20))
                .method_351(class_77.method_411(class_1802.field_8802)).method_351(class_77.method_411(CATALYSTS.get(0).get())).method_355());
        List<class_1799> loot = new class_60().load(CHEST, pools).method_319(context);
        assertEquals(Set.of(true, false), loot.stream().map(class_1799::method_7963).collect(Collectors.toSet()));
        loot.forEach(stack -> assertEquals(stack.method_7963(), getItemLevel(stack) == 3));
        // The zombie table matches neither entry, so its first stack stays at level 0.
        assertEquals(0, getItemLevel(new class_60().load(ZOMBIE, pools).method_319(context).get(0)));
    }
}
