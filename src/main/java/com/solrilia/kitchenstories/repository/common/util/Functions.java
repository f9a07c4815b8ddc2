/*
 * Single-method callback type from T to R, usable as a lambda target.
 */
package com.solrilia.kitchenstories.repository.common.util;

public interface Functions {
    interface Function<T, R> {
        R apply(T input);
    }
}
