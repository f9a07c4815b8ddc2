/*
 * Receives a typed result plus varargs id notifications for added or removed items.
 */
package com.solrilia.kitchenstories.ultron.util;

public interface UltronCallback<T> {
    void onSuccess(T t);
    void onItemsAdded(int... id);
    void onItemsRemoved(int... id);
}
