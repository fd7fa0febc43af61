package com.talvatia.fortunas_anvil.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_47;

/**
 * Defines a method to change loot as it spawns.
 */
public interface AbstractLootModifier {
    /**
     * The returned list becomes the loot. It may be the same list as originalItems, changed in
     * place.
     */
    ObjectArrayList<class_1799> modifyItems(class_2960 resourceLocation, ObjectArrayList<class_1799> originalItems, class_47 lootContext);

}
