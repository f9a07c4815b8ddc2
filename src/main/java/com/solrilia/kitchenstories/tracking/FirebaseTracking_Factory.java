/*
 * Dagger factory that builds a new FirebaseTracking from the preferences provider on every get()
 * call; create() wraps a provider, and newInstance() builds straight from a preferences value.
 */
package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseTracking_Factory implements Factory<FirebaseTracking> {
    private final Provider<KitchenPreferencesApi> preferencesProvider;

    public FirebaseTracking_Factory(Provider<KitchenPreferencesApi> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FirebaseTracking get() {
        // Asks the provider again on each call.
        return newInstance(this.preferencesProvider.get());
    }

    public static FirebaseTracking_Factory create(Provider<KitchenPreferencesApi> preferencesProvider) {
        return new FirebaseTracking_Factory(preferencesProvider);
    }

    public static FirebaseTracking newInstance(KitchenPreferencesApi preferencesApi) {
        return new FirebaseTracking(preferencesApi);
    }
}
