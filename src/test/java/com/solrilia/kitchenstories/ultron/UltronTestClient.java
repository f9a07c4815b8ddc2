/*
 * Assembles an Ultron client from the provider methods of UltronModule and OkHttpClientModule,
 * aimed at the given server's base and auth addresses. The caller's preferences go to the token
 * interceptor, so tests can see the tokens it stores.
 */
package com.solrilia.kitchenstories.ultron;

import android.content.Context;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.ultron.di.UltronModule;

import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;
import standin.backend.BackendServer;

/** Ultron built the way UltronModule and OkHttpClientModule build it for the graph, pointed at the stand-in. */
public final class UltronTestClient {
    private UltronTestClient() {
    }

    public static Ultron create(Context context, KitchenPreferencesApi preferences, BackendServer server) {
        UltronModule module = new UltronModule();
        // This one converter instance is given both to the interceptor and to Ultron below.
        MoshiConverterFactory converter = module.getMoshiConverterFactory$ultron_release();
        OkHttpClient client = new OkHttpClientModule().getHttpClient$ultron_release(module.provideCache$ultron_release(context),
                module.getHttpLoggingInterceptor$ultron_release(),
                module.getInterceptor$ultron_release(preferences, converter, server.ultronBaseUrl(), server.authServiceUrl()));
        return module.provideUltron$ultron_release(server.ultronBaseUrl(), client, converter);
    }
}
