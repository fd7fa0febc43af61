package net.minecraft;

import dev.architectury.event.events.common.LootEvent;

import java.util.List;

/** Stand-in for the game's loot manager: mods may add pools to each table as it is loaded. */
public class class_60 {
    public class_52 load(class_2960 id, List<class_55> pools) {
        class_52 table = new class_52(id);
        table.pools.addAll(pools);
        LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(this, id, table.pools::add, true);
        return table;
    }
}
