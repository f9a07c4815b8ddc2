/*
 * Dagger factory that builds a ChooseCookbookPresenter from four providers, one for each
 * constructor dependency. create only stores the providers. Each get call reads every provider
 * again and constructs a new presenter through newInstance.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChooseCookbookPresenter_Factory implements Factory<ChooseCookbookPresenter> {
    /**
     * The providers are kept rather than their values, so each get resolves dependencies at the
     * moment it is called.
     */
    private final Provider<UserCookbookRepositoryApi> userCookbookRepositoryProvider;

    private final Provider<ResourceProviderApi> resourceProviderProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public ChooseCookbookPresenter_Factory(Provider<UserCookbookRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<NavigatorMethods> provider3, Provider<TrackingApi> provider4) {

        this.userCookbookRepositoryProvider = provider;

        this.resourceProviderProvider = provider2;

        this.navigatorProvider = provider3;

        this.trackingProvider = provider4;

    } // end ChooseCookbookPresenter_Factory_constructor

    @Override
    public ChooseCookbookPresenter get() {
        // Every call builds a fresh presenter, and nothing is cached here.
        return newInstance(this.userCookbookRepositoryProvider.get(), this.resourceProviderProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());

    } // end ChooseCookbookPresenter_Factory_get

    /**
     * Static entry point that only wraps the four providers. No dependency is resolved until get
     * runs.
     */
    public static ChooseCookbookPresenter_Factory create(Provider<UserCookbookRepositoryApi> provider, Provider<ResourceProviderApi> provider2, Provider<NavigatorMethods> provider3, Provider<TrackingApi> provider4) {
        return new ChooseCookbookPresenter_Factory(provider, provider2, provider3, provider4);

    } // end ChooseCookbookPresenter_Factory_create

    /**
     * Builds a presenter directly from ready values without going through providers. get also
     * delegates here.
     */
    public static ChooseCookbookPresenter newInstance(UserCookbookRepositoryApi userCookbookRepositoryApi, ResourceProviderApi resourceProviderApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new ChooseCookbookPresenter(userCookbookRepositoryApi, resourceProviderApi, navigatorMethods, trackingApi);

    } // end ChooseCookbookPresenter_Factory_newInstance

} // end ChooseCookbookPresenter_Factory
