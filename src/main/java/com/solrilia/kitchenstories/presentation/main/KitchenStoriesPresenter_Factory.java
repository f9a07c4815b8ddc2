package com.solrilia.kitchenstories.presentation.main;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory for KitchenStoriesPresenter that holds one provider for each of its five
 * constructor dependencies. create only stores the providers without resolving them. get() asks
 * every provider for a value at call time and hands the results to newInstance, so each call
 * constructs a separate presenter. newInstance takes already-resolved values and calls the
 * constructor directly, which is useful when the dependencies are built by hand rather than
 * through providers.
 */
public final class KitchenStoriesPresenter_Factory implements Factory<KitchenStoriesPresenter> {
    /**
     * The providers are kept unresolved; none of them is asked for a value until get() runs.
     */
    private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;

    private final Provider<KitchenPreferencesApi> preferencesProvider;

    private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public KitchenStoriesPresenter_Factory(Provider<UtilityRepositoryApi> utilityRepositoryProvider,
            Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.utilityRepositoryProvider = utilityRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static KitchenStoriesPresenter_Factory create(
            Provider<UtilityRepositoryApi> utilityRepositoryProvider,
            Provider<KitchenPreferencesApi> preferencesProvider,
            Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new KitchenStoriesPresenter_Factory(utilityRepositoryProvider, preferencesProvider, featureToggleRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * The argument order must match the presenter constructor exactly: utility repository,
     * preferences, feature toggle repository, navigator, tracking. Swapping two arguments of the
     * same type would still compile.
     */
    public static KitchenStoriesPresenter newInstance(UtilityRepositoryApi utilityRepository,
            KitchenPreferencesApi preferences, FeatureToggleRepositoryApi featureToggleRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        return new KitchenStoriesPresenter(utilityRepository, preferences, featureToggleRepository, navigator, tracking);
    }

    /**
     * Resolves the providers in constructor order on every call. Whether the resulting
     * dependencies are shared between presenters depends on how each provider is bound.
     */
    @Override
    public KitchenStoriesPresenter get() {
        return newInstance(utilityRepositoryProvider.get(), preferencesProvider.get(), featureToggleRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
