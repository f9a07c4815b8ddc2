/*
 * Dagger factory for DefaultAdLoaderWrapper. get pulls a Context and a KitchenPreferencesApi from
 * their providers and builds a new wrapper on every call, with no caching. newInstance does the
 * same from ready values without providers, while create only wraps the two providers.
 */
package com.solrilia.kitchenstories.ads;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DefaultAdLoaderWrapper_Factory implements Factory<DefaultAdLoaderWrapper> {

    private final Provider<Context> contextProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;

    public DefaultAdLoaderWrapper_Factory(Provider<Context> contextProvider, Provider<KitchenPreferencesApi> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static DefaultAdLoaderWrapper_Factory create(Provider<Context> contextProvider,
                                                        Provider<KitchenPreferencesApi> preferencesProvider) {
        return new DefaultAdLoaderWrapper_Factory(contextProvider, preferencesProvider);
    }

    public static DefaultAdLoaderWrapper newInstance(Context context, KitchenPreferencesApi preferences) {
        return new DefaultAdLoaderWrapper(context, preferences);
    }

    @Override
    public DefaultAdLoaderWrapper get() {
        // Providers are read here rather than in the constructor, so their values are resolved at
        // each get call.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
