/*
 * Dagger factory for the purchase success presenter: it keeps providers for the navigator and
 * tracking, and each get resolves both and builds the presenter through newInstance.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PurchaseSuccessPresenter_Factory implements Factory<PurchaseSuccessPresenter> {
    private final Provider<NavigatorMethods> navigator;

    private final Provider<TrackingApi> tracking;

    public PurchaseSuccessPresenter_Factory(Provider<NavigatorMethods> navigator,
            Provider<TrackingApi> tracking) {
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override
    public PurchaseSuccessPresenter get() {
        // Each call yields a new presenter whose purchased package is still unset, so the caller
        // must set it before its track event is requested.
        return newInstance(navigator.get(), tracking.get());
    }

    public static PurchaseSuccessPresenter_Factory create(Provider<NavigatorMethods> navigator,
            Provider<TrackingApi> tracking) {
        return new PurchaseSuccessPresenter_Factory(navigator, tracking);
    }

    public static PurchaseSuccessPresenter newInstance(NavigatorMethods navigator, TrackingApi tracking) {
        return new PurchaseSuccessPresenter(navigator, tracking);
    }
}
