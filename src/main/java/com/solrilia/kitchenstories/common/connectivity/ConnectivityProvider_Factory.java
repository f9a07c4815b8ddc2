/*
 * Dagger factory that builds ConnectivityProvider instances. Each get call reads a context from
 * the provider at that moment and constructs a new instance, so nothing is cached here.
 */
package com.solrilia.kitchenstories.common.connectivity;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityProvider_Factory implements Factory<ConnectivityProvider> {
    private final Provider<Context> contextProvider;

    public ConnectivityProvider_Factory(Provider<Context> context) {
        this.contextProvider = context;
    }

    public static ConnectivityProvider_Factory create(Provider<Context> context) {
        return new ConnectivityProvider_Factory(context);
    }

    /**
     * get also builds through this method, so both paths construct the same way; callers that
     * already hold a context can call it directly.
     */
    public static ConnectivityProvider newInstance(Context context) {
        return new ConnectivityProvider(context);
    }

    @Override
    public ConnectivityProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
