/*
 * Declares two loop events for the mod. Upgrader fires the first after a successful upgrade,
 * passing the player, the item and its level before and after. The second takes the same arguments
 * as AnvilFallEventHandler.onAnvilFall, for an anvil that has landed.
 */
package com.talvatia.fortunas_anvil.event;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.class_1540;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public interface FortunaEvent {

    Event<FortunaUpgradeSuccess> FORTUNA_UPGRADE_SUCCESS_EVENT = EventFactory.createLoop();
    Event<AnvilFallEvent> ANVIL_FALL_EVENT = EventFactory.createLoop();

    interface FortunaUpgradeSuccess { void success(class_3222 player, class_1799 itemStack, int previousLevel, int newLevel); }

    interface AnvilFallEvent { void fall(class_1937 level, class_2338 pos, class_2680 blockToSet, class_2680 replacedBlock, class_1540 fallingBlockEntity); }

}
