package com.talvatia.fortunas_anvil.item;

/**
 * Raises the success rate of an upgrade by its power.
 */
public class CatalystItem extends PowerItem {
    public CatalystItem(int power) {
        super(power);
    }
}
