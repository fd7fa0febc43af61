/*
 * Runs one upgrade attempt on a server player's item. Validation checks the item and material
 * slots, a random roll against a level-based success rate decides the outcome, and one catalyst
 * and one material are used per attempt. The level is kept in a "ZUpgradeData" compound on the
 * item's NBT: getItemLevel reads it, writeItemLevel writes it clamped to 0..maxItemLevel, and
 * increaseItemLevel combines the two. Success raises the level on the item and output stacks,
 * fires the success event and may announce it to every player. Failure lowers the level or deletes
 * the item, depending on the protection slot.
 */
package com.talvatia.fortunas_anvil.core;

import com.talvatia.fortunas_anvil.Config;
import com.talvatia.fortunas_anvil.event.FortunaEvent;
import com.talvatia.fortunas_anvil.item.CatalystItem;
import com.talvatia.fortunas_anvil.item.FailsafeItem;
import com.talvatia.fortunas_anvil.item.UpgradeMaterialItem;
import com.talvatia.fortunas_anvil.registry.Registry;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

public class Upgrader {

    /**
     * Shared by both isUpgradeSuccessful overloads, so every roll draws from this one generator.
     */
    public static final class_5819 random = class_5819.method_43047();

    /**
     * Font that the announcement uses to draw the level glyph from getLevelChar.
     */
    public static final class_2960 SPRITE_FONT = new class_2960("fortunas_anvil", "tooltips_font");

    /**
     * Returns true only when the roll succeeds; false covers both a failed roll and failed
     * validation, and on failed validation nothing is consumed.
     */
    public static boolean upgradeItem(class_3222 player, class_1735 itemSlot, class_1735 protectionSlot, class_1735 catalystSlot, class_1735 materialSlot, class_1735 outputSlot) {
        if (!validatePlayerCanTakeItem(player, itemSlot, protectionSlot, catalystSlot, materialSlot))
            return false;
        class_1799 itemStack = itemSlot.method_7677();

        //The roll is made before the catalyst is consumed, since it reads the catalyst slot
        boolean upgradeSucceeded = isUpgradeSuccessful(player, itemStack, catalystSlot);
        // The catalyst is spent whether the roll passes or fails.
        removeConsumableItem(catalystSlot);

        if (upgradeSucceeded)
            onUpgradeSuccess(player, itemSlot, materialSlot, outputSlot);
        else
            onFailedUpgrade(player, itemSlot, protectionSlot, outputSlot);
        // The material is removed after onUpgradeSuccess has read its power from the slot.
        removeConsumableItem(materialSlot);
        return upgradeSucceeded;
    }

    private static void onUpgradeSuccess(class_3222 player, class_1735 itemSlot, class_1735 materialSlot, class_1735 outputSlot) {
        // Falls back to 1 level when the material slot is empty or holds something other than an
        // UpgradeMaterialItem.
        int amount = 1;
        if (materialSlot.method_7681() && materialSlot.method_7677().method_7909() instanceof UpgradeMaterialItem materialItem)
            amount = materialItem.getPower();

        // Captured before the increase so the event can report both the old and the new level.
        int prevItemLevel = getItemLevel(itemSlot.method_7677());

        // Item and output stacks get the same change so the preview in the output slot keeps
        // matching the real item.
        increaseItemLevel(itemSlot.method_7677(), amount);
        increaseItemLevel(outputSlot.method_7677(), amount);

        //Set the stacks again so the slots pick up the updated NBT data
        itemSlot.method_7673(itemSlot.method_7677());
        outputSlot.method_7673(outputSlot.method_7677());

        // Re-read rather than computed as prevItemLevel + amount, because writeItemLevel clamps;
        // with maxItemLevel 10, level 9 plus power 3 gives 10, not 12.
        int itemLevel = getItemLevel(itemSlot.method_7677());

        FortunaEvent.FORTUNA_UPGRADE_SUCCESS_EVENT.invoker().success(player, itemSlot.method_7677(), prevItemLevel, itemLevel);

        player.method_43496(class_2561.method_43471("message.fortunas_anvil.upgrade_successful"));

        //Announcing to all online players, that their item has been upgraded (if it reached the specific level of course, can be set to 0 to announce all)
        if (itemLevel >= Config.INSTANCE.announcerStartLevel) {
            // Built from a literal text, the player's display name and the item's name, ending
            // with the level glyph drawn in SPRITE_FONT.
            class_5250 announcement = class_2561.method_43473()
                    .method_10852(class_2561.method_43470("Fortuna has blessed "))
                    .method_10852(player.method_5476())
                    .method_10852(class_2561.method_43470(" ! Their "))
                    .method_10852(itemSlot.method_7677().method_7964())
                    .method_10852(class_2561.method_43470(" has been upgraded to "))
                    .method_10852(class_2561.method_43470(getLevelChar(itemLevel)).method_27696(class_2583.field_24360.method_27704(SPRITE_FONT)));
            // Sent through the server's player list, so everyone online receives it, not only the
            // upgrading player.
            player.method_5682().method_3760().method_43514(announcement, false);
        }
    }

    /**
     * Takes exactly one item from the slot: larger stacks shrink by one, and a stack of one or
     * less is replaced by the empty stack.
     */
    private static void removeConsumableItem(class_1735 consumableSlot) {
        class_1799 consumableStack = consumableSlot.method_7677();
        if (consumableStack.method_7947() > 1) {
            consumableStack.method_7934(1);
            // The stack is set back into the slot so the slot registers the changed count.
            consumableSlot.method_7673(consumableStack);
        } else
            consumableSlot.method_7673(class_1799.field_8037);
    }

    private static void onFailedUpgrade(class_3222 player, class_1735 itemSlot, class_1735 protectionSlot, class_1735 outputSlot) {
        //With a failsafe item one is consumed and the level drops (unless it is absolute), without one the item is destroyed
        class_1799 protectionStack = protectionSlot.method_7677();
        if (protectionStack.method_7909() instanceof FailsafeItem failsafeItem) {
            // An absolute failsafe keeps the level; any other failsafe takes one level off, and a
            // level-0 item stays at 0 because writeItemLevel clamps.
            if (!failsafeItem.isAbsolute()) {
                increaseItemLevel(itemSlot.method_7677(), -1);
                increaseItemLevel(outputSlot.method_7677(), -1);
            }

            if (protectionStack.method_7947() >= 1) {
                // One protection item is used per failed attempt.
                removeConsumableItem(protectionSlot);
                player.method_43496(class_2561.method_43471("message.fortunas_anvil.upgrade_failed"));
            }
            else {
                itemSlot.method_7673(class_1799.field_8037);
                outputSlot.method_7673(class_1799.field_8037);
                player.method_43496(class_2561.method_43471("message.fortunas_anvil.upgrade_failed_critical"));
            }
        }
        else {
            // Without a failsafe the item and its output preview are both cleared, destroying the
            // item.
            itemSlot.method_7673(class_1799.field_8037);
            outputSlot.method_7673(class_1799.field_8037);
            player.method_43496(class_2561.method_43471("message.fortunas_anvil.upgrade_failed_critical"));
        }
    }

    /**
     * Rate without the player's luck, identical to the three-argument version with a null player.
     */
    public static float getSuccessRate(class_1799 itemStack, class_1735 catalystSlot) {
        return getSuccessRate(null, itemStack, catalystSlot);
    }

    public static float getSuccessRate(class_1657 player, class_1799 itemStack, class_1735 catalystSlot) {
        int itemLevel = getItemLevel(itemStack);
        class_1799 boosterStack = catalystSlot.method_7677();

        // The rate shrinks with level as base / (level + 1), so each level makes the next upgrade
        // harder.
        float successRate = Config.INSTANCE.baseUpgradeChance / (1 + itemLevel);
        // A catalyst multiplies the rate by (1 + power); with power 2, a rate of 0.2 becomes 0.6.
        if (!boosterStack.method_7960() && boosterStack.method_7909() instanceof CatalystItem catalystItem) {
            //Catalyst power is counted in +1 increments to item level, power is increased in the same way as item level
            successRate *= (1 + catalystItem.getPower());
        }
        // Clamped here so luck is applied to a rate already within 0..1.
        if (successRate > 1f)
            successRate = 1f;
        else if (successRate < 0f)
            successRate = 0f;

        //Now apply the luck multiplier only to the player-facing success rate, not the config/debug rate.
        if (player != null) {
            class_1324 instance = player.method_5996(Registry.FORTUNAS_LUCK.get());
            // A player without the luck attribute counts as having 0 luck, leaving the rate
            // unchanged.
            double luckValue = instance != null ? instance.method_6194() : 0.0;
            // Example: luck 2 with a multiplier of 0.25 gives a factor of 1.5, so 0.6 becomes 0.9;
            // negative luck lowers the rate.
            successRate = (float) (successRate * (1.0 + luckValue * Config.INSTANCE.fortunaLuckSuccessMultiplier));
        }

        // Luck can push the rate past 1 again, so it is clamped a second time.
        if (successRate > 1f)
            successRate = 1f;
        if (successRate < 0f)
            successRate = 0f;

        return successRate;
    }

    /**
     * Rolls without luck; the comparison is strict, so a rate of 0 never passes.
     */
    public static boolean isUpgradeSuccessful(class_1799 itemStack, class_1735 catalystSlot) {
        float successChance = getSuccessRate(itemStack, catalystSlot);
        float randomValue = random.method_43057();
        return randomValue < successChance;
    }

    /**
     * Luck-aware roll, the one upgradeItem uses.
     */
    public static boolean isUpgradeSuccessful(class_1657 player, class_1799 itemStack, class_1735 catalystSlot) {
        float successChance = getSuccessRate(player, itemStack, catalystSlot);
        float randomValue = random.method_43057();
        return randomValue < successChance;
    }

    /**
     * Returns 0 when the item has no NBT, no ZUpgradeData compound, or no level key.
     */
    public static int getItemLevel(class_1799 itemStack) {
        class_2487 itemNbt = itemStack.method_7969();
        if (itemNbt == null || !itemNbt.method_10545("ZUpgradeData"))
            return 0;
        class_2487 upgradeData = itemNbt.method_10562("ZUpgradeData");
        if (!upgradeData.method_10545("level"))
            return 0;
        return upgradeData.method_10550("level");
    }

    /**
     * Levels are clamped to 0..maxItemLevel, so decreases and increases past either bound are cut
     * off there.
     */
    public static void writeItemLevel(class_1799 itemStack, int level) {
        if (level < 0)
            level = 0;
        else if (level > Config.INSTANCE.maxItemLevel)
            level = Config.INSTANCE.maxItemLevel;

        class_2487 itemNbt = itemStack.method_7948();
        // A fresh compound replaces the whole ZUpgradeData entry, so any other keys stored in it
        // are dropped.
        class_2487 upgradeData = new class_2487();
        upgradeData.method_10569("level", level);

        itemNbt.method_10566("ZUpgradeData", upgradeData);
    }

    /**
     * Also used with negative amounts to lower the level; the clamp happens in writeItemLevel.
     */
    public static void increaseItemLevel(class_1799 itemStack, int amount) {
        int level = getItemLevel(itemStack);
        writeItemLevel(itemStack, level + amount);
    }

    /**
     * Checks run in order and only the first failure is reported to the player; protection and
     * catalyst slots are not checked, so both are optional.
     */
    public static boolean validatePlayerCanTakeItem(class_3222 player, class_1735 itemSlot, class_1735 protectionSlot, class_1735 catalystSlot, class_1735 materialSlot) {
        class_1799 itemStack = itemSlot.method_7677();
        if (itemStack.method_7960()) {
            player.method_43496(class_2561.method_43471("message.fortunas_anvil.no_item_to_upgrade"));
            return false;
        }

        class_1799 consumableStack = materialSlot.method_7677();
        if (consumableStack.method_7960()) {
            player.method_43496(class_2561.method_43471("message.fortunas_anvil.no_consumable"));
            return false;
        }
        if (!ItemValidator.isItemUpgradeable(itemStack)) {
            player.method_43496(class_2561.method_43471("message.fortunas_anvil.item_not_upgradeable"));
            return false;
        }
        return true;
    }
    /**
     * Same checks as validatePlayerCanTakeItem, but without messages and without needing a player.
     */
    public static boolean simpleValidatePlayerCanTakeItem(class_1735 itemSlot, class_1735 materialSlot) {
        class_1799 itemStack = itemSlot.method_7677();
        if (itemStack.method_7960()) {
            return false;
        }
        class_1799 consumableStack = materialSlot.method_7677();
        if (consumableStack.method_7960()) {
            return false;
        }
        if (!ItemValidator.isItemUpgradeable(itemStack)) {
            return false;
        }
        return true;
    }

    //Level glyphs live in the private use area of the tooltip sprite font
    private static String getLevelChar(int level) {
        return Character.toString((char) (0xE000 + level));
    }
}
