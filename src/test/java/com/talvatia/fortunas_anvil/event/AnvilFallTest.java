/*
 * Lands a falling anvil on dropped stacks in a fresh world, then checks which item entities remain
 * and whether the anvil block survives; rollAlways pins the handler's float rolls so the
 * components chosen are predictable.
 */
package com.talvatia.fortunas_anvil.event;

import static com.talvatia.fortunas_anvil.registry.Registry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talvatia.fortunas_anvil.StartedModTest;
import com.talvatia.fortunas_anvil.item.PowerItem;

import java.util.List;
import java.util.Random;

import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnvilFallTest extends StartedModTest {
    class_1937 world = new class_1937();

    List<class_1792> landAnvilOn(class_1799... stacks) {
        // The first stack lies inside the anvil's block, each later one a block further along x.
        for (int i = 0; i < stacks.length; i++)
            world.method_8649(new class_1542(world, 0.5 + i, 64.2, 0.5, stacks[i]));
        new class_1540(world, 0.5, 64, 0.5, class_2246.ANVIL.method_9564()).land();
        return world.entities.stream().map(entity -> ((class_1542) entity).method_6983().method_7909()).toList();
    }

    /**
     * Replaces the handler's static Random with one whose nextFloat is fixed; realRolls restores
     * it after each test.
     */
    static void rollAlways(float roll) {
        AnvilFallEventHandler.random = new Random() {
            @Override
            public float nextFloat() {
                return roll;
            }
        };
    }

    @AfterEach
    void realRolls() {
        AnvilFallEventHandler.random = new Random();
    }

    @Test
    void anvilBreaksALevelledSwordIntoComponentsWorthItsLevelAndIsUsedUp() {
        List<class_1792> components = landAnvilOn(sword(7));
        // Powers, plus 3 per rune, must add up to level 7; any other item counts 100 and spoils
        // the sum.
        assertEquals(7, components.stream().mapToInt(item -> item instanceof PowerItem power ? power.getPower() : item == PROTECTION_RUNE.get() ? 3 : 100).sum());
        assertEquals(class_2246.field_10124, world.getBlockState(new class_2338(0, 64, 0)).block());
    }

    @Test
    void levelZeroGearOtherItemsAndItemsOutsideTheBlockStayAndSoDoesTheAnvil() {
        world.method_8649(new class_1542(world, 0.5, 64.2, 0.5, stack(CATALYSTS.get(0), 1)));
        // The catalyst, the level 0 sword inside the block and the level 5 sword one block over
        // all stay, in spawn order.
        assertEquals(List.of(CATALYSTS.get(0).get(), class_1802.field_8802, class_1802.field_8802), landAnvilOn(sword(0), sword(5)));
        assertEquals(class_2246.ANVIL, world.getBlockState(new class_2338(0, 64, 0)).block());
    }

    @Test
    void levelsBuyRunesFromThreeThenTheStrongestAffordableComponentForEachItem() {
        rollAlways(0.1f);
        world.method_8649(new class_1542(world, 0.9, 64.5, 0.1, sword(2)));
        // At roll 0.1 the four components' powers, runes at 3, add up to the two swords' total of
        // 9; at roll 0.9 level 5 becomes materials of power 3 and 2.
        assertEquals(List.of(CATALYSTS.get(1).get(), PROTECTION_RUNE.get(), PROTECTION_RUNE.get(), CATALYSTS.get(0).get()), landAnvilOn(sword(7)));
        world = new class_1937();
        rollAlways(0.9f);
        assertEquals(List.of(UPGRADE_MATERIALS.get(2).get(), UPGRADE_MATERIALS.get(1).get()), landAnvilOn(sword(5)));
    }
}
