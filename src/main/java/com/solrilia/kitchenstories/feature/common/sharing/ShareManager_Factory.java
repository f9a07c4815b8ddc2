/*
 * Dagger factory that creates a ShareManager from five dependency providers and resolves each of
 * them when an instance is requested. Its constructor takes the providers in context, navigator,
 * resource, tracking and build-configuration order. That matches ShareManager's constructor but
 * not the order in which the fields are declared here.
 */
package com.solrilia.kitchenstories.feature.common.sharing;

import android.content.Context;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareManager_Factory implements Factory<ShareManager> {
    private final Provider<Context> contextProvider;
    private final Provider<BuildConfigurationApi> buildConfigurationProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<ResourceProviderApi> resourceProviderSource;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Keep this parameter order aligned with ShareManager's constructor: provider5 is the build
     * configuration, even though its field is declared second.
     */
    public ShareManager_Factory(Provider<Context> provider, Provider<NavigatorMethods> provider2, Provider<ResourceProviderApi> provider3, Provider<TrackingApi> provider4, Provider<BuildConfigurationApi> provider5) {
        this.contextProvider = provider;
        this.navigatorProvider = provider2;
        this.resourceProviderSource = provider3;
        this.trackingProvider = provider4;
        this.buildConfigurationProvider = provider5;
    }

    public static ShareManager_Factory create(Provider<Context> provider, Provider<NavigatorMethods> provider2, Provider<ResourceProviderApi> provider3, Provider<TrackingApi> provider4, Provider<BuildConfigurationApi> provider5) {
        return new ShareManager_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Passes the arguments straight through in the order ShareManager's constructor expects.
     */
    public static ShareManager newInstance(Context context, NavigatorMethods navigatorMethods, ResourceProviderApi resourceProviderApi, TrackingApi trackingApi, BuildConfigurationApi buildConfigurationApi) {
        return new ShareManager(context, navigatorMethods, resourceProviderApi, trackingApi, buildConfigurationApi);
    }

    @Override
    public ShareManager get() {
        // Each get resolves all five providers again and returns a newly constructed ShareManager.
        return newInstance(this.contextProvider.get(), this.navigatorProvider.get(), this.resourceProviderSource.get(), this.trackingProvider.get(), this.buildConfigurationProvider.get());
    }
}
