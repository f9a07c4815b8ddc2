/*
 * Dagger factory that builds a SubFeedResultsPresenter from seven providers and resolves them only
 * when get is called.
 */
package com.solrilia.kitchenstories.feature.common.presentation.subfeeds;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubFeedResultsPresenter_Factory implements Factory<SubFeedResultsPresenter> {
    /**
     * There is one provider per constructor dependency, and they are kept in the order in which
     * get passes them to newInstance.
     */
    private final Provider<TrackingApi> trackingProvider;
    private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;
    private final Provider<SearchRepositoryApi> searchRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<KitchenPreferencesApi> preferencesProvider;

    /**
     * Only stores the providers and creates no dependency, so building the factory triggers no
     * presenter or repository work.
     */
    public SubFeedResultsPresenter_Factory(Provider<TrackingApi> trackingProvider, Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<SearchRepositoryApi> searchRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<KitchenPreferencesApi> preferencesProvider) {
        this.trackingProvider = trackingProvider;
        this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that does the same as the constructor and takes the arguments in the same
     * order.
     */
    public static SubFeedResultsPresenter_Factory create(Provider<TrackingApi> trackingProvider, Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider, Provider<SearchRepositoryApi> searchRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<KitchenPreferencesApi> preferencesProvider) {
        return new SubFeedResultsPresenter_Factory(trackingProvider, itemLikeUseCaseProvider, searchRepositoryProvider, resourceProviderProvider, featureToggleRepositoryProvider, navigatorProvider, preferencesProvider);
    }

    /**
     * Skips the providers entirely. The argument order must match the SubFeedResultsPresenter
     * constructor, which takes tracking first and preferences last.
     */
    public static SubFeedResultsPresenter newInstance(TrackingApi tracking, ItemLikeUseCaseMethods itemLikeUseCase, SearchRepositoryApi searchRepository, ResourceProviderApi resourceProvider, FeatureToggleRepositoryApi featureToggleRepository, NavigatorMethods navigator, KitchenPreferencesApi preferences) {
        return new SubFeedResultsPresenter(tracking, itemLikeUseCase, searchRepository, resourceProvider, featureToggleRepository, navigator, preferences);
    }

    /**
     * Resolves all seven providers on every call, in field order, and returns a new presenter each
     * time. Instances are shared only when a provider itself hands back the same object.
     */
    @Override
    public SubFeedResultsPresenter get() { return newInstance(this.trackingProvider.get(), this.itemLikeUseCaseProvider.get(), this.searchRepositoryProvider.get(), this.resourceProviderProvider.get(), this.featureToggleRepositoryProvider.get(), this.navigatorProvider.get(), this.preferencesProvider.get()); }
}
