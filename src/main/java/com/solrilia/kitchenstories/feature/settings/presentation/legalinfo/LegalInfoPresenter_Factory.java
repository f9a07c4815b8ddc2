/*
 * Dagger factory for LegalInfoPresenter: create stores the navigator and tracking providers, get
 * resolves both on every call and hands them to newInstance, which builds a fresh presenter each
 * time.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LegalInfoPresenter_Factory implements Factory<LegalInfoPresenter> {
    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingApiProvider;

    public LegalInfoPresenter_Factory(Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackingApiProvider = trackingApiProvider;
    }

    @Override
    public LegalInfoPresenter get() {
        return newInstance(navigatorProvider.get(), trackingApiProvider.get());
    }

    public static LegalInfoPresenter_Factory create(Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        return new LegalInfoPresenter_Factory(navigatorProvider, trackingApiProvider);
    }

    public static LegalInfoPresenter newInstance(NavigatorMethods navigatorProvider, TrackingApi trackingApiProvider) {
        return new LegalInfoPresenter(navigatorProvider, trackingApiProvider);
    }
}
