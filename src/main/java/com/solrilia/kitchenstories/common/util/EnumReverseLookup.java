/*
 * Wraps a map for key-to-value lookups, and lookup returns null for absent keys. The map is cast
 * rather than copied, so later changes to it show through.
 */
package com.solrilia.kitchenstories.common.util;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class EnumReverseLookup<T, V> {
    private final Map<T, V> map;

    public EnumReverseLookup(Map<T, ? extends V> valueMap) {
        Intrinsics.checkNotNullParameter(valueMap, "valueMap");
        this.map = (Map<T, V>) valueMap;
    }

    public V lookup(T key) {
        return this.map.get(key);
    }
}
