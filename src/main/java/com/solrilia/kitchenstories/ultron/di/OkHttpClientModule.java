/*
 * Builds an OkHttpClient with the given response cache and two application interceptors.
 */
package com.solrilia.kitchenstories.ultron.di;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The one OkHttpClient that Ultron and the search client share.
 */
public class OkHttpClientModule {
    public OkHttpClient getHttpClient$ultron_release(Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor interceptor) {
        // The given interceptor is added first, so it handles each request before the logging
        // interceptor sees it.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
