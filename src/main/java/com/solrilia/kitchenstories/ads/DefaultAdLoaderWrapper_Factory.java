package com.solrilia.kitchenstories.ads;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Providers are read on each get(), not at construction. Every call builds a new
 * DefaultAdLoaderWrapper.
 */
public final class DefaultAdLoaderWrapper_Factory implements eq0<DefaultAdLoaderWrapper> {

    private final ch2<Context> contextProvider;
    private final ch2<KitchenPreferencesApi> preferencesProvider;

    public DefaultAdLoaderWrapper_Factory(ch2<Context> contextProvider, ch2<KitchenPreferencesApi> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static DefaultAdLoaderWrapper_Factory create(ch2<Context> contextProvider,
                                                        ch2<KitchenPreferencesApi> preferencesProvider) {
        return new DefaultAdLoaderWrapper_Factory(contextProvider, preferencesProvider);
    }

    /**
     * Builds the wrapper directly from dependencies that are already resolved, bypassing the
     * providers.
     */
    public static DefaultAdLoaderWrapper newInstance(Context context, KitchenPreferencesApi preferences) {
        return new DefaultAdLoaderWrapper(context, preferences);
    }

    @Override
    public DefaultAdLoaderWrapper get() {
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
