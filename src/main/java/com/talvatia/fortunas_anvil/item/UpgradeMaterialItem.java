package com.talvatia.fortunas_anvil.item;

/**
 * Used up by every upgrade; a successful one raises the item's level by its power.
 */
public class UpgradeMaterialItem extends PowerItem {
    public UpgradeMaterialItem(int power) {
        super(power);
    }
}
