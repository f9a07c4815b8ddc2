/*
 * Creates the objects behind the Ultron API client: a disk response cache, a logging interceptor
 * set to BASIC, a Moshi converter, the token interceptor, HTTP clients and the Retrofit service.
 * Both HTTP-client methods end in provideHttpClient, which adds the authorizing interceptor before
 * the logging one. provideUltron then combines the client and the converter into the service. Two
 * KSInterceptor classes are used: the one imported from the interceptor package and the one in the
 * root ultron package.
 */
package com.solrilia.kitchenstories.ultron.di;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.di.AuthServiceUrl;
import com.solrilia.kitchenstories.common.di.UltronBaseUrl;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.adapter.KSMoshiBuilder;
import com.solrilia.kitchenstories.ultron.interceptor.KSInterceptor;
import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the Ultron Retrofit client and the parts of its HTTP stack: the response cache, the
 * logging and authorizing interceptors, the Moshi converter and the multipart body helper.
 */
public class UltronModule {
    /**
     * The limit is 10 MiB, that is 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache keeps
     * on disk.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    public Cache provideCache$ultron_release(@ApplicationContext Context context) {
        // Responses are stored in an ultron folder under the app's cache directory.
        return new Cache(new File(context.getCacheDir(), "ultron"), CACHE_SIZE);
    }

    public HttpLoggingInterceptor getHttpLoggingInterceptor$ultron_release() {
        // The level comes from provideHttpLogLevel$ultron_release, so the two stay in step.
        return new HttpLoggingInterceptor().setLevel(provideHttpLogLevel$ultron_release());
    }

    public HttpLoggingInterceptor.Level provideHttpLogLevel$ultron_release() {
        return HttpLoggingInterceptor.Level.BASIC;
    }

    public MoshiConverterFactory getMoshiConverterFactory$ultron_release() {
        // Each call builds a new Moshi through KSMoshiBuilder.
        return MoshiConverterFactory.create(KSMoshiBuilder.INSTANCE.buildMoshi());
    }

    public MoshiConverterFactory provideMoshiConverterFactory$ultron_release() {
        return getMoshiConverterFactory$ultron_release();
    }

    /**
     * The interceptor signs every Ultron call; it fetches access tokens from the auth service.
     */
    public Interceptor getInterceptor$ultron_release(UltronPreferencesApi preferences, MoshiConverterFactory moshiConverterFactory,
            @UltronBaseUrl String ultronBaseUrl, @AuthServiceUrl String authServiceUrl) {
        return new KSInterceptor(preferences, moshiConverterFactory, authServiceUrl);
    }

    /**
     * The older client: the root KSInterceptor fetches its access tokens from the given domain.
     */
    public OkHttpClient getHttpClient$ultron_release(Cache cache, UltronPreferencesApi preferences, String domain,
            MoshiConverterFactory moshiConverterFactory) {
        return provideHttpClient(cache, new com.solrilia.kitchenstories.ultron.KSInterceptor(preferences, moshiConverterFactory, domain),
                provideHttpLogLevel$ultron_release());
    }

    public OkHttpClient provideHttpClient$ultron_release(com.solrilia.kitchenstories.ultron.KSInterceptor interceptor, File cacheDir,
            HttpLoggingInterceptor.Level logLevel) {
        // Creates a new Cache on the given directory with the same 10 MiB limit.
        return provideHttpClient(new Cache(cacheDir, CACHE_SIZE), interceptor, logLevel);
    }

    private OkHttpClient provideHttpClient(Cache cache, Interceptor interceptor, HttpLoggingInterceptor.Level logLevel) {
        // OkHttp runs application interceptors in the order they are added, so the request that
        // gets logged is the one the given interceptor produced.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(interceptor)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                .build();
    }

    /**
     * Returns a new MultipartBodyProvider on each call.
     */
    public MultipartBodyProviderApi getMultipartBodyProvider$ultron_release() {
        return new MultipartBodyProvider();
    }

    public Ultron provideUltron$ultron_release(@UltronBaseUrl String baseUrl, OkHttpClient httpClient, MoshiConverterFactory moshiConverterFactory) {
        // Retrofit rejects a base URL whose path does not end in a slash. The RxJava2 call adapter
        // lets Ultron methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Ultron.class);
    }
}
