package com.solrilia.kitchenstories.base.util

/**
 * Reverse Lookup Helper for Enums.
 */

open class EnumReverseLookup<T, V>(private val valueMap: Map<T, V>) {

    /**
     * Returns null for a null key or for a key missing from valueMap.
     */
    open fun fromKey(key: T?): V? {
        return valueMap[key]
    }
}
