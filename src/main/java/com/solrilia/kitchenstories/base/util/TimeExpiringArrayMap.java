package com.solrilia.kitchenstories.base.util;

import android.support.v4.util.ArrayMap;

/**
 * Simple map that expires after an amount of time in seconds
 * If an element is accessed that is expired it is removed from the map
 * @param <K> The key type of the map
 * @param <V> The value type of the map
 */
public class TimeExpiringArrayMap<K, V> extends ArrayMap<K, V>{
    /**
     * Holds the wall-clock put time of each key. get() uses it to decide whether the value is
     * still returned.
     */
    private ArrayMap<K, Long> keyAddedElapsedTime = new ArrayMap<>();
    private int mExpirationSeconds;

    public TimeExpiringArrayMap(int expirationSeconds) {
        mExpirationSeconds = expirationSeconds;
    }

    @Override
    public V get(Object key) {
        // The value is returned only if the key has a put time and (now - put time) is at most
        // mExpirationSeconds seconds. Otherwise the entry is dropped and null is returned.
        if (keyAddedElapsedTime.containsKey(key) && ((System.currentTimeMillis() - keyAddedElapsedTime.get(key)) <= mExpirationSeconds * 1000L)) {
            return super.get(key);
        }
        super.remove(key);
        return null;
    }

    /**
     * Every put restamps the key, so putting a key again restarts its age.
     */
    @Override
    public V put(K key, V value) {
        keyAddedElapsedTime.put(key, System.currentTimeMillis());
        return super.put(key, value);
    }


}
