package com.talvatia.fortunas_anvil.item;

import net.minecraft.class_1792;

/**
 * An anvil component whose power adds to an upgrade.
 */
public class PowerItem extends class_1792 {
    private final int power;

    public PowerItem(int power) {
        super(new class_1792.class_1793());
        this.power = power;
    }

    public int getPower() {
        return power;
    }
}
