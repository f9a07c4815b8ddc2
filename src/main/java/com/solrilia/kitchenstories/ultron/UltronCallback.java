/*
 * Reports either a typed success value or int codes for connection or server errors.
 */
package com.solrilia.kitchenstories.ultron;

public interface UltronCallback<T> {
    void onSuccess(T t);

    void onConnectionError(int... ints);

    void onServerError(int... ints);
}
