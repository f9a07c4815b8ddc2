/*
 * Spacer row whose type is always SPACING and which carries a height value. Equality and hashing
 * use only that height, so two spacers with the same value compare equal.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

public final class SpacingAdapterItem extends AdapterItem {
    
    private final int heightDimen;
    
    public final int getHeightDimen() {
        return this.heightDimen;
    }
    
    public SpacingAdapterItem(int heightDimen) {
        super(DetailItemType.SPACING);
        this.heightDimen = heightDimen;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacingAdapterItem)) {
            return false;
        }
        SpacingAdapterItem spacingAdapterItem = (SpacingAdapterItem) other;
        return heightDimen == spacingAdapterItem.heightDimen;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a height of 16 hashes to 16.
        return Integer.hashCode(heightDimen);
    }
    
    @Override
    public String toString() {
        return "SpacingAdapterItem(heightDimen=" + heightDimen + ')';
    }
}
