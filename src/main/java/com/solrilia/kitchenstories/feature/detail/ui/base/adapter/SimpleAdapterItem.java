/*
 * Adapter row defined only by its type, for rows that carry no data. Two instances with the same
 * type are equal and hash alike. The type is stored here as well as passed to the superclass, and
 * getType returns this copy.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleAdapterItem extends AdapterItem {
    
    private final DetailItemType type;
    
    @Override
    public DetailItemType getType() {
        return this.type;
    }
    
    public SimpleAdapterItem(DetailItemType type) {
        super(type);
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleAdapterItem)) {
            return false;
        }
        SimpleAdapterItem simpleAdapterItem = (SimpleAdapterItem) other;
        // Enum constants are singletons, so comparing by identity is enough.
        return getType() == simpleAdapterItem.getType();
    }
    
    @Override
    public int hashCode() {
        return getType().hashCode();
    }
    
    @Override
    public String toString() {
        return "SimpleAdapterItem(type=" + getType() + ')';
    }
}
