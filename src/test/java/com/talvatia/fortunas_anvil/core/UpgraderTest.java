/*
 * Drives Upgrader.upgradeItem through five slots and a player, checking levels, slot contents, the
 * success event and the message keys players receive; JUnit builds fresh fields per test, so each
 * starts from a level 2 sword in item and output and five power-1 materials.
 */
package com.talvatia.fortunas_anvil.core;

import static com.talvatia.fortunas_anvil.Config.INSTANCE;
import static com.talvatia.fortunas_anvil.core.Upgrader.*;
import static com.talvatia.fortunas_anvil.registry.Registry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talvatia.fortunas_anvil.StartedModTest;
import com.talvatia.fortunas_anvil.event.FortunaEvent;
import com.talvatia.fortunas_anvil.item.FailsafeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class UpgraderTest extends StartedModTest {
    MinecraftServer server = new MinecraftServer();
    class_3222 player = new class_3222(server, "Steve");
    /**
     * Output holds a separate sword, which the checks expect to track the item's level.
     */
    class_1735 item = new class_1735(sword(2)), output = new class_1735(sword(2)), protection = new class_1735(class_1799.field_8037);
    class_1735 catalyst = new class_1735(class_1799.field_8037), material = new class_1735(stack(UPGRADE_MATERIALS.get(0), 5));

    boolean upgrade() {
        return upgradeItem(player, item, protection, catalyst, material, output);
    }

    static int level(class_1735 slot) {
        return getItemLevel(slot.method_7677());
    }

    /**
     * Strips the key prefix so assertions compare bare keys; each received message is cast to
     * class_5250.
     */
    List<String> messages() {
        return player.messages.stream().map(message -> ((class_5250) message).content.replace("message.fortunas_anvil.", "")).toList();
    }

    @Test
    void upgradeSucceedsAndIsAnnouncedThenFailsUnderTheRune() {
        class_3222 other = new class_3222(server, "Alex");
        List<String> events = new ArrayList<>();
        // Registered on a static event, this listener stays for the rest of the run but only
        // writes to this test's list.
        FortunaEvent.FORTUNA_UPGRADE_SUCCESS_EVENT.register((player, stack, previous, level) -> events.add(previous + "->" + level));
        // A base of 100 makes success certain, since rates are capped at 1 as the rate test shows.
        INSTANCE.baseUpgradeChance = 100;
        INSTANCE.announcerStartLevel = 3;
        catalyst.method_7673(stack(CATALYSTS.get(0), 1));
        assertTrue(upgrade());
        // One power-1 material takes both slots from 2 to 3 and leaves 4 of the 5.
        assertEquals(List.of(3, 3, 4, "2->3"), List.of(level(item), level(output), material.method_7677().method_7947(), events.get(0)));
        assertFalse(catalyst.method_7681());
        class_5250 announcement = (class_5250) other.messages.get(0);
        class_5250 glyph = (class_5250) announcement.siblings.get(announcement.siblings.size() - 1);
        assertEquals(List.of("\uE003", SPRITE_FONT), List.of(glyph.content, glyph.style.font()));
        // The upgrader also receives the announcement, after its own success key.
        assertEquals(List.of("upgrade_successful", announcement.content), messages());

        // From level 3, with failure certain and a non-absolute rune, the level drops to 2 and the
        // rune is used up.
        INSTANCE.baseUpgradeChance = 0;
        protection.method_7673(stack(PROTECTION_RUNE, 1));
        assertFalse(upgrade());
        assertEquals(2, level(item));
        assertFalse(protection.method_7681());
        assertEquals("upgrade_failed", messages().get(2));
    }

    @Test
    void validationReportsTheFirstMissingPieceAndUsesNothing() {
        class_1735 empty = new class_1735(class_1799.field_8037), notGear = new class_1735(stack(CATALYSTS.get(0), 1));
        // With ||, the simple check runs only if upgradeItem wrongly succeeds; each failed call
        // adds one key, in the order checked.
        assertFalse(upgradeItem(player, empty, protection, catalyst, empty, output) || simpleValidatePlayerCanTakeItem(empty, empty));
        assertFalse(upgradeItem(player, item, protection, catalyst, empty, output) || simpleValidatePlayerCanTakeItem(item, empty));
        // A catalyst in the item slot takes no damage, so ItemValidator rejects it.
        assertFalse(upgradeItem(player, notGear, protection, catalyst, material, output) || simpleValidatePlayerCanTakeItem(notGear, material));
        assertTrue(simpleValidatePlayerCanTakeItem(item, material));
        assertEquals(List.of("no_item_to_upgrade", "no_consumable", "item_not_upgradeable"), messages());
        assertEquals(5, material.method_7677().method_7947());
    }

    @Test
    void failureLowersTheLevelWithARuneKeepsItWhenAbsoluteAndDestroysWithout() {
        INSTANCE.baseUpgradeChance = 0;
        writeItemLevel(item.method_7677(), 1);
        // Two runes for two failures: the first takes level 1 to 0 and the second leaves it at 0.
        protection.method_7673(stack(PROTECTION_RUNE, 2));
        upgrade();
        upgrade();
        assertEquals(0, level(item));
        // An unregistered absolute failsafe keeps level 3 but is used up, so the next failure has
        // no protection and empties both item and output.
        protection.method_7673(new class_1799(new FailsafeItem(true)));
        writeItemLevel(item.method_7677(), 3);
        upgrade();
        assertEquals(3, level(item));
        upgrade();
        assertFalse(item.method_7681() || output.method_7681());
        assertEquals(List.of("upgrade_failed", "upgrade_failed", "upgrade_failed", "upgrade_failed_critical"), messages());
    }

    @Test
    void rateFallsWithLevelRisesWithCatalystAndLuckAndStaysWithinZeroAndOne() {
        INSTANCE.baseUpgradeChance = 0.4f;
        INSTANCE.fortunaLuckSuccessMultiplier = 0.25f;
        assertEquals(0.2f, getSuccessRate(sword(1), catalyst), 1e-6);
        catalyst.method_7673(stack(CATALYSTS.get(1), 1));
        player.method_5996(FORTUNAS_LUCK.get()).setBaseValue(2);
        // Without a player the luck set just above is ignored; passing the player lifts 0.6 to
        // 0.9.
        assertEquals(0.6f, getSuccessRate(sword(1), catalyst), 1e-6);
        assertEquals(0.9f, getSuccessRate(player, sword(1), catalyst), 1e-6);
        // The result is held within 0 and 1: level 0 gives exactly 1 and luck -8 gives exactly 0.
        assertEquals(1f, getSuccessRate(player, sword(0), catalyst));
        player.method_5996(FORTUNAS_LUCK.get()).setBaseValue(-8);
        assertEquals(0f, getSuccessRate(player, sword(1), catalyst));
    }

    @Test
    void gainIsThePowerOfTheUsedMaterialUpToTheMaximumLevel() {
        INSTANCE.baseUpgradeChance = 100;
        INSTANCE.maxItemLevel = 6;
        material.method_7673(stack(UPGRADE_MATERIALS.get(2), 1));
        // A power-3 material lifts 2 to 5; the second stops at maxItemLevel 6 instead of reaching
        // 8.
        upgrade();
        assertEquals(5, level(item));
        material.method_7673(stack(UPGRADE_MATERIALS.get(2), 1));
        upgrade();
        assertEquals(6, level(item));
    }
}
