/*
 * Dagger factory that builds WebBrowserPresenter instances from six providers, one for each
 * constructor argument. Each get call asks every provider for a value and constructs a new
 * presenter, so the factory never holds a presenter itself. create and newInstance are static
 * entry points for building the factory or a presenter directly.
 */
package com.solrilia.kitchenstories.feature.common.presentation.browser;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.UrlEncoderWrapperApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebBrowserPresenter_Factory implements Factory<WebBrowserPresenter> {
    /**
     * The providers are held rather than their values, so dependencies are resolved again at every
     * get call.
     */
    private final Provider<RecipeManagerRepositoryApi> recipeManagerRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<LocalizationHelperApi> localizationHelperProvider;
    private final Provider<UrlEncoderWrapperApi> urlEncoderProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Keeps the six providers in the same order as the presenter's constructor parameters.
     */
    public WebBrowserPresenter_Factory(Provider<RecipeManagerRepositoryApi> recipeManagerRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<LocalizationHelperApi> localizationHelperProvider, Provider<UrlEncoderWrapperApi> urlEncoderProvider, Provider<TrackingApi> trackingProvider) {
        this.recipeManagerRepositoryProvider = recipeManagerRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.localizationHelperProvider = localizationHelperProvider;
        this.urlEncoderProvider = urlEncoderProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static creation path equivalent to calling the constructor.
     */
    public static WebBrowserPresenter_Factory create(Provider<RecipeManagerRepositoryApi> recipeManagerRepositoryProvider, Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider, Provider<LocalizationHelperApi> localizationHelperProvider, Provider<UrlEncoderWrapperApi> urlEncoderProvider, Provider<TrackingApi> trackingProvider) {
        return new WebBrowserPresenter_Factory(recipeManagerRepositoryProvider, resourceProviderProvider, navigatorProvider, localizationHelperProvider, urlEncoderProvider, trackingProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved, without touching any
     * provider.
     */
    public static WebBrowserPresenter newInstance(RecipeManagerRepositoryApi recipeManagerRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, LocalizationHelperApi localizationHelper, UrlEncoderWrapperApi urlEncoder, TrackingApi tracking) {
        return new WebBrowserPresenter(recipeManagerRepository, resourceProvider, navigator, localizationHelper, urlEncoder, tracking);
    }

    /**
     * Arguments are resolved in the order of the constructor's parameters; a provider that fails
     * makes get fail before any presenter exists.
     */
    @Override
    public WebBrowserPresenter get() {
        return newInstance(this.recipeManagerRepositoryProvider.get(), this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.localizationHelperProvider.get(), this.urlEncoderProvider.get(), this.trackingProvider.get());
    }
}
