package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_60;

import org.jetbrains.annotations.Nullable;

/** Stand-in for Architectury's loot events. */
public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = EventFactory.createLoop();

    interface ModifyLootTable {
        void modifyLootTable(@Nullable class_60 lootDataManager, class_2960 id, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        /**
         * Unlike Architectury's, this stub has no addPool overload that takes a pool builder.
         */
        void addPool(class_55 pool);
    }
}
