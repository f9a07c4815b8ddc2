/*
 * Contract for reading the current connectivity type, implemented by ConnectivityProvider.
 */
package com.solrilia.kitchenstories.common.connectivity;

public interface ConnectivityProviderApi {
    ConnectivityType getConnectivityType();
}
