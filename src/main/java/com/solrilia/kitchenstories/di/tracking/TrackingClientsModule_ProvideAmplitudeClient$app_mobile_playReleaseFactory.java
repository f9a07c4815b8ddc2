/*
 * Adapts TrackingClientsModule to a Factory<AmplitudeClient>. On each call, get() reads a Context
 * from the provider and passes it to the static provideAmplitudeClient, which runs the module's
 * createAmplitudeClient and throws if the result is null. Each get() therefore repeats the
 * initialization on the shared client returned by Amplitude.getInstance().
 */
package com.solrilia.kitchenstories.di.tracking;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory implements Factory<AmplitudeClient> {
    private final TrackingClientsModule module;
    /**
     * Supplies the application context lazily, so no Context is resolved until get() is called.
     */
    private final Provider<Context> contextProvider;

    public TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory(TrackingClientsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AmplitudeClient get() {
        return provideAmplitudeClient(module, contextProvider.get());
    }

    public static TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory create(TrackingClientsModule module, Provider<Context> contextProvider) {
        return new TrackingClientsModule_ProvideAmplitudeClient$app_mobile_playReleaseFactory(module, contextProvider);
    }

    public static AmplitudeClient provideAmplitudeClient(TrackingClientsModule instance, Context appContext) {
        return Preconditions.checkNotNullFromProvides(instance.createAmplitudeClient(appContext));
    }
}
