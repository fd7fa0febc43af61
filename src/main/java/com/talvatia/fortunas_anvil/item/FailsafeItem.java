package com.talvatia.fortunas_anvil.item;

import net.minecraft.class_1792;

/**
 * Keeps a failed upgrade from destroying the item. An absolute one also keeps its level.
 */
public class FailsafeItem extends class_1792 {
    private final boolean absolute;

    public FailsafeItem(boolean absolute) {
        super(new class_1792.class_1793());
        this.absolute = absolute;
    }

    public boolean isAbsolute() {
        return absolute;
    }
}
