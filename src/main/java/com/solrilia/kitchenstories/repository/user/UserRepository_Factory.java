/*
 * Dagger factory for the user repository, which takes eleven dependencies: an Android context,
 * preferences, a JSON serializer, a login repository, installation data, a file system data
 * source, a multipart body provider, an Ultron instance, tracking, a JWT decoder and a coroutine
 * dispatcher provider. The factory stores one provider per dependency and does no work until get,
 * which resolves all eleven and passes them to newInstance. create and the public constructor are
 * two ways to build the same factory.
 */
package com.solrilia.kitchenstories.repository.user;

import android.content.Context;

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.repository.common.api.JsonSerializerApi;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoderApi;
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {

    /**
     * Resolved at each get like every other dependency, so the repository holds whichever context
     * this provider returns at that moment.
     */
    private final Provider<Context> contextProvider;

    private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

    private final Provider<JsonSerializerApi> jsonSerializerProvider;

    private final Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider;

    private final Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider;

    private final Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider;

    private final Provider<MultipartBodyProviderApi> multipartBodyProviderProvider;

    private final Provider<Ultron> ultronProvider;

    private final Provider<TrackingApi> trackingProvider;

    private final Provider<JwtDecoderApi> jwtDecoderProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    /**
     * Only stores the providers, without calling any, so building the factory resolves nothing and
     * checks nothing for null.
     */
    public UserRepository_Factory(
            Provider<Context> contextProvider,
            Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
            Provider<JsonSerializerApi> jsonSerializerProvider,
            Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider,
            Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider,
            Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider,
            Provider<MultipartBodyProviderApi> multipartBodyProviderProvider,
            Provider<Ultron> ultronProvider,
            Provider<TrackingApi> trackingProvider,
            Provider<JwtDecoderApi> jwtDecoderProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        this.contextProvider = contextProvider;
        this.kitchenPreferencesProvider = kitchenPreferencesProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.googleLoginRepositoryProvider = googleLoginRepositoryProvider;
        this.installationDataRepositoryProvider = installationDataRepositoryProvider;
        this.fileSystemDataSourceProvider = fileSystemDataSourceProvider;
        this.multipartBodyProviderProvider = multipartBodyProviderProvider;
        this.ultronProvider = ultronProvider;
        this.trackingProvider = trackingProvider;
        this.jwtDecoderProvider = jwtDecoderProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    @Override
    public UserRepository get() {
        // Each call resolves all eleven providers in constructor order and builds a new
        // repository. If any provider throws, get fails before a repository exists.
        return newInstance(contextProvider.get(), kitchenPreferencesProvider.get(), jsonSerializerProvider.get(), googleLoginRepositoryProvider.get(), installationDataRepositoryProvider.get(), fileSystemDataSourceProvider.get(), multipartBodyProviderProvider.get(), ultronProvider.get(), trackingProvider.get(), jwtDecoderProvider.get(), dispatcherProviderProvider.get());
    }

    /**
     * Static form of the constructor, taking the same eleven providers in the same order.
     */
    public static UserRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<KitchenPreferencesApi> kitchenPreferencesProvider,
            Provider<JsonSerializerApi> jsonSerializerProvider,
            Provider<GoogleLoginRepositoryApi> googleLoginRepositoryProvider,
            Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider,
            Provider<FileSystemDataSourceApi> fileSystemDataSourceProvider,
            Provider<MultipartBodyProviderApi> multipartBodyProviderProvider,
            Provider<Ultron> ultronProvider,
            Provider<TrackingApi> trackingProvider,
            Provider<JwtDecoderApi> jwtDecoderProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider
    ) {
        return new UserRepository_Factory(contextProvider, kitchenPreferencesProvider, jsonSerializerProvider, googleLoginRepositoryProvider, installationDataRepositoryProvider, fileSystemDataSourceProvider, multipartBodyProviderProvider, ultronProvider, trackingProvider, jwtDecoderProvider, dispatcherProviderProvider);
    }

    /**
     * Builds the repository from ready instances, bypassing the providers, for callers that
     * already hold all eleven dependencies.
     */
    public static UserRepository newInstance(
            Context context,
            KitchenPreferencesApi kitchenPreferences,
            JsonSerializerApi jsonSerializer,
            GoogleLoginRepositoryApi googleLoginRepository,
            InstallationDataRepositoryApi installationDataRepository,
            FileSystemDataSourceApi fileSystemDataSource,
            MultipartBodyProviderApi multipartBodyProvider,
            Ultron ultron,
            TrackingApi tracking,
            JwtDecoderApi jwtDecoder,
            DispatcherProvider dispatcherProvider
    ) {
        // Passes the arguments to the repository constructor by position. Adding or reordering a
        // dependency means changing this call, the fields, the parameter lists of the constructor
        // and create, and get together.
        return new UserRepository(context, kitchenPreferences, jsonSerializer, googleLoginRepository, installationDataRepository, fileSystemDataSource, multipartBodyProvider, ultron, tracking, jwtDecoder, dispatcherProvider);
    }
}
