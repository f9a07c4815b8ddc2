/*
 * Dagger factory for ItemLikeUseCase. It stores five providers, one per constructor dependency.
 * get pulls one value from each, in constructor order (user repository, like repository,
 * preferences, navigator, tracking), and builds a new use case through newInstance. create is a
 * static alternative to the constructor, and newInstance bypasses the providers for callers that
 * already hold the dependencies.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemLikeUseCase_Factory implements Factory<ItemLikeUseCase> {
    /**
     * Fields are declared alphabetically, while the constructor and get use constructor order;
     * each provider is matched by field name, not by position.
     */
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<TrackingApi> trackingProvider;
    private final Provider<UserLikeRepositoryApi> userLikeRepositoryProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;

    public ItemLikeUseCase_Factory(Provider<UserRepositoryApi> userRepositoryProvider, Provider<UserLikeRepositoryApi> userLikeRepositoryProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userLikeRepositoryProvider = userLikeRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static ItemLikeUseCase_Factory create(Provider<UserRepositoryApi> userRepositoryProvider, Provider<UserLikeRepositoryApi> userLikeRepositoryProvider, Provider<KitchenPreferencesApi> preferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new ItemLikeUseCase_Factory(userRepositoryProvider, userLikeRepositoryProvider, preferencesProvider, navigatorProvider, trackingProvider);
    }

    public static ItemLikeUseCase newInstance(UserRepositoryApi userRepositoryApi, UserLikeRepositoryApi userLikeRepositoryApi, KitchenPreferencesApi kitchenPreferencesApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new ItemLikeUseCase(userRepositoryApi, userLikeRepositoryApi, kitchenPreferencesApi, navigatorMethods, trackingApi);
    }

    @Override
    public ItemLikeUseCase get() {
        // Arguments follow the ItemLikeUseCase constructor's parameter order; each call builds a
        // new use case and nothing is cached here.
        return newInstance(this.userRepositoryProvider.get(), this.userLikeRepositoryProvider.get(), this.preferencesProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }
}
