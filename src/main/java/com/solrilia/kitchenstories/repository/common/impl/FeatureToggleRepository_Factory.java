/*
 * Builds FeatureToggleRepository instances for Dagger from six injected providers. The providers
 * are stored at construction and queried only inside get. Each get call therefore pulls the
 * current value from every provider and returns a new repository; no instance is reused here.
 * newInstance offers the same construction to callers that already hold the six dependencies.
 */
package com.solrilia.kitchenstories.repository.common.impl;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureToggleRepository_Factory implements Factory<FeatureToggleRepository> {

    /**
     * Providers are held instead of their values, so resolving the dependencies waits until get is
     * called.
     */
    private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;
    private final Provider<SystemTimeProviderApi> systemTimeProviderProvider;
    private final Provider<LocalizationHelperApi> localizationHelperProvider;
    private final Provider<UserLikeRepositoryApi> likeRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;

    public FeatureToggleRepository_Factory(Provider<UtilityRepositoryApi> utilityRepositoryProvider, 
            Provider<KitchenPreferencesApi> preferencesProvider, Provider<SystemTimeProviderApi> systemTimeProviderProvider,
            Provider<LocalizationHelperApi> localizationHelperProvider, Provider<UserLikeRepositoryApi> likeRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider) {
        // Only references are stored; no provider is called and no null is rejected at this point.
        this.utilityRepositoryProvider = utilityRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.systemTimeProviderProvider = systemTimeProviderProvider;
        this.localizationHelperProvider = localizationHelperProvider;
        this.likeRepositoryProvider = likeRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Static entry point that just wraps the providers. A null provider shows up only when get
     * dereferences it.
     */
    public static FeatureToggleRepository_Factory create(Provider<UtilityRepositoryApi> utilityRepositoryProvider,
            Provider<KitchenPreferencesApi> preferencesProvider, Provider<SystemTimeProviderApi> systemTimeProviderProvider,
            Provider<LocalizationHelperApi> localizationHelperProvider, Provider<UserLikeRepositoryApi> likeRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider) {
        return new FeatureToggleRepository_Factory(utilityRepositoryProvider, preferencesProvider, 
                systemTimeProviderProvider, localizationHelperProvider, likeRepositoryProvider,
                resourceProviderProvider);
    }

    /**
     * Hands the arguments straight to the repository constructor, whose null checks reject any
     * null dependency.
     */
    public static FeatureToggleRepository newInstance(UtilityRepositoryApi utilityRepository, KitchenPreferencesApi preferences, 
            SystemTimeProviderApi systemTimeProvider, LocalizationHelperApi localizationHelper,
            UserLikeRepositoryApi likeRepository, ResourceProviderApi resourceProvider) {
        return new FeatureToggleRepository(utilityRepository, preferences, systemTimeProvider,
                localizationHelper, likeRepository, resourceProvider);
    }

    @Override
    public FeatureToggleRepository get() {
        // Arguments follow the constructor's parameter order. Since all six types differ, a
        // mismatch fails to compile instead of wiring the wrong dependency.
        return newInstance(utilityRepositoryProvider.get(), preferencesProvider.get(), systemTimeProviderProvider.get(),
                localizationHelperProvider.get(), likeRepositoryProvider.get(), resourceProviderProvider.get());
    }
}
