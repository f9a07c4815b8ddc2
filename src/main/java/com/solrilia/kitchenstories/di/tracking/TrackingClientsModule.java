/*
 * Builds the Amplitude analytics client. It takes the library's shared instance, initializes it
 * with the application context and an API key, then turns off session events and location
 * listening and turns on dynamic configuration before returning it.
 */
package com.solrilia.kitchenstories.di.tracking;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Amplitude;

public final class TrackingClientsModule {
    public AmplitudeClient createAmplitudeClient(@ApplicationContext Context appContext) {
        AmplitudeClient client = Amplitude.getInstance();

        client.initialize(
                appContext,
                "YOUR_AMPLITUDE_API_KEY"
        );

        client.trackSessionEvents(false);
        client.disableLocationListening();
        client.setUseDynamicConfig(true);

        return client;
    }
}
