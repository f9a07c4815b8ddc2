/*
 * Callback for request outcomes: decoded data, or connection or server error codes.
 */
package com.solrilia.kitchenstories.service.network;

public interface UltronCallback<T> {

    void onConnectionError(int... errorCodes);

    void onServerError(int... errorCodes);

    void onSuccess(T data);

}
