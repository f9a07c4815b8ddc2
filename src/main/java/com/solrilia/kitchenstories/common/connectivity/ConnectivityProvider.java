/*
 * Reports the current network transport by asking the system ConnectivityManager for the active
 * network's capabilities. The manager is fetched once, on first use, through a lazy holder. Wi-Fi
 * is checked before cellular, so a network with both transports reports WIFI. Null capabilities
 * and any other transport both map to NOT_CONNECTED.
 */
package com.solrilia.kitchenstories.common.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.solrilia.kitchenstories.common.di.ApplicationContext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConnectivityProvider implements ConnectivityProviderApi {

    private final Lazy connectivityManager;

    public ConnectivityProvider(@ApplicationContext Context appContext) {
        // No lookup happens here; the first getConnectivityType call resolves the manager, and
        // later calls reuse it.
        connectivityManager = LazyKt.lazy(new ConnectivityProvider$connectivityManager$2(appContext));
    }

    private ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager.getValue();
    }

    @Override
    public ConnectivityType getConnectivityType() {
        NetworkCapabilities capabilities =
                getConnectivityManager().getNetworkCapabilities(getConnectivityManager().getActiveNetwork());
        ConnectivityType type;
        // Null capabilities, for example when there is no active network, leave type null, and the
        // return line turns that into NOT_CONNECTED.
        if (capabilities == null) {
            type = null;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = ConnectivityType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = ConnectivityType.CELLULAR;
        } else {
            type = ConnectivityType.NOT_CONNECTED;
        }
        return type == null ? ConnectivityType.NOT_CONNECTED : type;
    }
}
