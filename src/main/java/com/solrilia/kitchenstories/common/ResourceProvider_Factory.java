/*
 * Dagger factory for ResourceProvider that takes the Context from the injected provider.
 */
package com.solrilia.kitchenstories.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
    private final Provider<Context> appContextProvider;

    public ResourceProvider_Factory(Provider<Context> provider) {
        this.appContextProvider = provider;
    }

    public static ResourceProvider_Factory create(Provider<Context> provider) {
        return new ResourceProvider_Factory(provider);
    }

    public static ResourceProvider newInstance(Context context) {
        return new ResourceProvider(context);
    }

    @Override
    public ResourceProvider get() {
        return newInstance(this.appContextProvider.get());
    }
}
