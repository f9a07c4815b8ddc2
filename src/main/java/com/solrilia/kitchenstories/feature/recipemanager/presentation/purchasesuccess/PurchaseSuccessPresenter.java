/*
 * Drives the screen shown after a purchase: it stores the purchased subscription package, builds a
 * paywall page track event from it, and goes back one screen when continue is clicked.
 * setPurchasedSubscriptionPackage must run before getTrackEvent, or that call throws.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.RecipeManagerTrackEvent;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final NavigatorMethods navigator;
    /**
     * Stays null until the setter runs; getTrackEvent is the only reader.
     */
    private SubscriptionPackage purchasedSubscriptionPackage;
    private final TrackingApi tracking;

    public PurchaseSuccessPresenter(NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.navigator = navigator;
        this.tracking = tracking;
    }

    public final void setPurchasedSubscriptionPackage(SubscriptionPackage purchasedSubscriptionPackage) {
        Intrinsics.checkNotNullParameter(purchasedSubscriptionPackage, "purchasedSubscriptionPackage");
        this.purchasedSubscriptionPackage = purchasedSubscriptionPackage;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    /**
     * Returns the event directly without suspending, so the continuation is never used.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        RecipeManagerTrackEvent recipeManagerTrackEvent = RecipeManagerTrackEvent.INSTANCE;
        PropertyValue congratulations = PropertyValue.CONGRATULATIONS;
        SubscriptionPackage subscriptionPackage = this.purchasedSubscriptionPackage;
        if (subscriptionPackage != null) {
            // The event gets CONGRATULATIONS as its first value, null as its second, and the
            // stored package.
            return recipeManagerTrackEvent.paywallPage(congratulations, null, subscriptionPackage);
        }
        // Throws an UninitializedPropertyAccessException naming the field; the throw null after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("purchasedSubscriptionPackage");
        throw null;
    }

    @Override
    public void onContinueClick() {
        // 7: all three optional arguments take their defaults
        this.navigator.goBack(null, null, null);
    }
}
