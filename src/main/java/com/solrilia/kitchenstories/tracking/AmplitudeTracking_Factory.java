/*
 * Dagger factory that builds AmplitudeTracking from five providers: a context, a connectivity
 * provider, preferences, an AmplitudeClient and a breadcrumb logger. get() asks each provider for
 * a value on every call and passes the values to newInstance in constructor order, so each call
 * yields a new AmplitudeTracking. create() wraps the providers in a factory, while newInstance
 * builds straight from values that are already at hand.
 */
package com.solrilia.kitchenstories.tracking;

import android.content.Context;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;

import com.amplitude.api.AmplitudeClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmplitudeTracking_Factory implements Factory<AmplitudeTracking> {
    private final Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider;
    /**
     * Supplies the AmplitudeClient that goes into the fourth constructor argument.
     */
    private final Provider<AmplitudeClient> connectivityStateHolderProvider;
    private final Provider<ConnectivityProviderApi> connectivityProviderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;

    /**
     * The parameter order differs from the field order above; the assignments match by name, and
     * the AmplitudeClient stays the fourth argument in the constructor, create and newInstance
     * alike.
     */
    public AmplitudeTracking_Factory(Provider<Context> contextProvider, Provider<ConnectivityProviderApi> connectivityProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<AmplitudeClient> connectivityStateHolderProvider, Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider) {
        this.contextProvider = contextProvider;
        this.connectivityProviderProvider = connectivityProvider;
        this.preferencesProvider = preferencesProvider;
        this.connectivityStateHolderProvider = connectivityStateHolderProvider;
        this.breadCrumbLoggerProvider = breadCrumbLoggerProvider;
    }

    @Override
    public AmplitudeTracking get() {
        // Each provider is asked again on every call; whether its values are shared depends on
        // that provider.
        return newInstance(this.contextProvider.get(), this.connectivityProviderProvider.get(), this.preferencesProvider.get(), this.connectivityStateHolderProvider.get(), this.breadCrumbLoggerProvider.get());
    }

    public static AmplitudeTracking_Factory create(Provider<Context> contextProvider, Provider<ConnectivityProviderApi> connectivityProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<AmplitudeClient> connectivityStateHolderProvider, Provider<CrashTrackingBreadCrumbLogger> breadCrumbLoggerProvider) {
        return new AmplitudeTracking_Factory(contextProvider, connectivityProvider, preferencesProvider, connectivityStateHolderProvider, breadCrumbLoggerProvider);
    }

    public static AmplitudeTracking newInstance(Context context, ConnectivityProviderApi connectivityProviderApi, KitchenPreferencesApi preferencesApi, AmplitudeClient connectivityStateHolder, CrashTrackingBreadCrumbLogger breadCrumbLogger) {
        return new AmplitudeTracking(context, connectivityProviderApi, preferencesApi, connectivityStateHolder, breadCrumbLogger);
    }
}
