/*
 * Declares the application-wide dependency graph: it injects the Application through
 * AndroidInjector and exposes shared objects (an OkHttpClient, the worker factory, Ultron, the
 * Algolia data source and the Amplitude client) to code that is not injected directly. The nested
 * Builder collects the application context and three base URLs before build() creates the
 * component.
 */
package com.solrilia.kitchenstories.di;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.di.AuthServiceUrl;
import com.solrilia.kitchenstories.common.di.UltronBaseUrl;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.homeconnect.HomeConnectBaseUrl;
import com.solrilia.kitchenstories.worker.di.KsWorkerFactory;

import com.solrilia.kitchenstories.ultron.Ultron;
import com.amplitude.api.AmplitudeClient;

import dagger.android.AndroidInjector;

import okhttp3.OkHttpClient;

public interface AppComponent extends AndroidInjector<KitchenStoriesApp> {
    OkHttpClient getInjector();

    KsWorkerFactory getWorkerFactory();

    /** For the TV build's Application (KitchenStoriesTvApp), which builds its repositories from these. */
    Ultron getUltron();

    AlgoliaDataSource getAlgoliaDataSource();

    AmplitudeClient getAmplitudeClient();

    /**
     * The qualifier annotations keep the three String URL values apart, so each binds under its
     * own key.
     */
    interface Builder {
        Builder applicationContext(@ApplicationContext Context applicationContext);

        Builder ultronBaseUrl(@UltronBaseUrl String ultronBaseUrl);

        Builder authServiceUrl(@AuthServiceUrl String authServiceUrl);

        Builder homeConnectBaseUrl(@HomeConnectBaseUrl String homeConnectBaseUrl);

        AppComponent build();
    }
}
