/*
 * Connectivity states returned by ConnectivityProvider; NOT_CONNECTED also covers transports other
 * than Wi-Fi and cellular.
 */
package com.solrilia.kitchenstories.common.connectivity;

public enum ConnectivityType {
    WIFI(),
    CELLULAR(),
    NOT_CONNECTED()
}
