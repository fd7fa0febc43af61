package com.talvatia.fortunas_anvil.core;

import net.minecraft.class_1799;

public class ItemValidator {

    /**
     * Only gear can be upgraded: a stack whose item takes damage.
     */
    public static boolean isItemUpgradeable(class_1799 itemStack) {
        return !itemStack.method_7960() && itemStack.method_7963();
    }
}
