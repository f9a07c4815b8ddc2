package com.solrilia.kitchenstories.feature.settings.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Creates a new LegalInfoPresenter on each get(). The navigator and tracking are resolved from
 * their holders at that moment.
 */
public final class LegalInfoPresenter_Factory implements eq0<LegalInfoPresenter> {
    private final ch2<NavigatorMethods> navigatorProvider;

    private final ch2<TrackingApi> trackingApiProvider;

    public LegalInfoPresenter_Factory(ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingApiProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackingApiProvider = trackingApiProvider;
    }

    @Override
    public LegalInfoPresenter get() {
        return newInstance(navigatorProvider.get(), trackingApiProvider.get());
    }

    public static LegalInfoPresenter_Factory create(ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingApiProvider) {
        return new LegalInfoPresenter_Factory(navigatorProvider, trackingApiProvider);
    }

    /**
     * Builds the presenter directly from ready dependencies, in the order navigator, then
     * tracking.
     */
    public static LegalInfoPresenter newInstance(NavigatorMethods navigatorProvider, TrackingApi trackingApiProvider) {
        return new LegalInfoPresenter(navigatorProvider, trackingApiProvider);
    }
}
