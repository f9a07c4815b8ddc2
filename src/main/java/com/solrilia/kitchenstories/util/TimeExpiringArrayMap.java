package com.solrilia.kitchenstories.util;

import android.support.v4.util.ArrayMap;

/**
 * A time expiring implementation of the ArrayMap {@link android.support.v4.util.ArrayMap}.
 * <p>
 * Additionally to the ArrayMap, this implementation has a timer associated with every added
 * item. When doing a get call on a key, the implementation first checks if the time from adding
 * the item has elapsed. If so, the item is removed and returned as null. If the time until now is less than the expiration
 * time, the stored object is returned.
 */
public class TimeExpiringArrayMap<K, V> extends ArrayMap<K, V> {

    /**
     * The time each key was added, given in {@link System#currentTimeMillis()}
     */
    private ArrayMap<K, Long> keyAddedElapsedTime;
    /**
     * The time to expire the values in the map, compared against {@link System#currentTimeMillis()} elapsed time
     */
    private int mExpirationSeconds;

    /** Values expire this long (in milliseconds, as get compares) after they were put. */
    public TimeExpiringArrayMap(int expirationSeconds) {
        keyAddedElapsedTime = new ArrayMap<>();
        mExpirationSeconds = expirationSeconds;
    }

    /**
     * Returns a value with an associated key. If the time span for this value has elapsed since
     * the value has been put in the map, the item is removed and a null value is returned.
     *
     * @return the stored value, or null, if the value has expired or is not available.
     */
    @Override
    public V get(Object key) {
        // A key with no recorded time counts as expired. The zero-argument case aside, the stored
        // time is compared against mExpirationSeconds as given.
        boolean isNotExpired = keyAddedElapsedTime.containsKey(key) && System.currentTimeMillis() - keyAddedElapsedTime.get(key) <= mExpirationSeconds;
        if (isNotExpired) {
            return super.get(key);
        } else {
            // Removing an absent key does nothing. Only the value is removed; the key's time stays
            // in keyAddedElapsedTime until the key is put again.
            super.remove(key);
            return null;
        }
    }

    /**
     * Adds a value with the given key to the map and a reference of the current Elapsed Time in milliseconds.
     */
    @Override
    public V put(K key, V value) {
        // Putting an existing key again restarts its timer.
        keyAddedElapsedTime.put(key, System.currentTimeMillis());
        return super.put(key, value);
    }
}
