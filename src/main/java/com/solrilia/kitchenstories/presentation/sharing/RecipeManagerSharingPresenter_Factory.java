/*
 * Dagger factory that builds a RecipeManagerSharingPresenter from providers for the user
 * repository, the navigator and tracking. The providers are only stored at construction and are
 * resolved when get is called.
 */
package com.solrilia.kitchenstories.presentation.sharing;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RecipeManagerSharingPresenter_Factory implements Factory<RecipeManagerSharingPresenter> {
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public RecipeManagerSharingPresenter_Factory(Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point for generated component code. It is equivalent to calling the constructor
     * with the same providers.
     */
    public static RecipeManagerSharingPresenter_Factory create(Provider<UserRepositoryApi> userRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new RecipeManagerSharingPresenter_Factory(userRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Constructs the presenter directly from ready values and bypasses the providers. Argument
     * order is positional and matches the presenter constructor.
     */
    public static RecipeManagerSharingPresenter newInstance(UserRepositoryApi userRepositoryApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new RecipeManagerSharingPresenter(userRepositoryApi, navigatorMethods, trackingApi);
    }

    /**
     * Each call resolves all three providers and returns a new presenter. Whether the dependencies
     * themselves are shared depends on how the providers are scoped.
     */
    @Override public RecipeManagerSharingPresenter get() {
        return newInstance(userRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
