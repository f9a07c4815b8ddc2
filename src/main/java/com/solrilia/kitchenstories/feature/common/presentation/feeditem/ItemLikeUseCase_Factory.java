package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Creates a new ItemLikeUseCase on every get(); no instance is cached, so each caller gets its
 * own.
 */
public final class ItemLikeUseCase_Factory implements eq0<ItemLikeUseCase> {
    private final ch2<NavigatorMethods> navigatorProvider;
    private final ch2<KitchenPreferencesApi> preferencesProvider;
    private final ch2<TrackingApi> trackingProvider;
    private final ch2<UserLikeRepositoryApi> userLikeRepositoryProvider;
    private final ch2<UserRepositoryApi> userRepositoryProvider;

    /**
     * Parameters follow the use case constructor while the fields are declared alphabetically;
     * match them by name, not position.
     */
    public ItemLikeUseCase_Factory(ch2<UserRepositoryApi> userRepositoryProvider, ch2<UserLikeRepositoryApi> userLikeRepositoryProvider, ch2<KitchenPreferencesApi> preferencesProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userLikeRepositoryProvider = userLikeRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static ItemLikeUseCase_Factory create(ch2<UserRepositoryApi> userRepositoryProvider, ch2<UserLikeRepositoryApi> userLikeRepositoryProvider, ch2<KitchenPreferencesApi> preferencesProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        return new ItemLikeUseCase_Factory(userRepositoryProvider, userLikeRepositoryProvider, preferencesProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds directly from ready dependencies, bypassing the providers.
     */
    public static ItemLikeUseCase newInstance(UserRepositoryApi userRepositoryApi, UserLikeRepositoryApi userLikeRepositoryApi, KitchenPreferencesApi kitchenPreferencesApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new ItemLikeUseCase(userRepositoryApi, userLikeRepositoryApi, kitchenPreferencesApi, navigatorMethods, trackingApi);
    }

    @Override
    public ItemLikeUseCase get() {
        // Every provider is read on each call, in constructor order: user repository, like
        // repository, preferences, navigator, tracking.
        return newInstance(this.userRepositoryProvider.get(), this.userLikeRepositoryProvider.get(), this.preferencesProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
    }
}
