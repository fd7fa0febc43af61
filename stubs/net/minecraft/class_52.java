package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's loot table, which knows the id it was loaded under. */
public class class_52 {
    private final class_2960 id;
    public final List<class_55> pools = new ArrayList<>();

    public class_52(class_2960 id) { this.id = id; }

    public ObjectArrayList<class_1799> method_319(class_47 context) {
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        pools.forEach(pool -> pool.addGeneratedLoot(loot::add, context));
        return loot;
    }
}
