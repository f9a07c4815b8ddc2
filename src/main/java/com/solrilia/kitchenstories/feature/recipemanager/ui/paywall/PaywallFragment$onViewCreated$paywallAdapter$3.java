/*
 * One-argument callback bound to a ViewModelMethods instance that forwards a
 * SubscriptionPackageViewModel to its selectPackage method and returns Unit; PaywallFragment
 * passes it to the adapter as the third callback.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.ViewModelMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class PaywallFragment$onViewCreated$paywallAdapter$3 extends FunctionReferenceImpl implements Function1 {
    PaywallFragment$onViewCreated$paywallAdapter$3(ViewModelMethods viewModelMethods) {
        super(1, viewModelMethods, ViewModelMethods.class, "selectPackage", "selectPackage(Lcom/solrilia/kitchenstories/feature/recipemanager/presentation/paywall/SubscriptionPackageViewModel;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Any argument that is not a SubscriptionPackageViewModel fails the cast with
        // ClassCastException.
        onPurchasePromoPackageClicked2((SubscriptionPackageViewModel) p0);
        return Unit.INSTANCE;
    }

    public final void onPurchasePromoPackageClicked2(SubscriptionPackageViewModel subscriptionPackageViewModel) {
        // A null package is rejected before selectPackage is reached.
        Intrinsics.checkNotNullParameter(subscriptionPackageViewModel, "p0");
        ((ViewModelMethods) this.receiver).selectPackage(subscriptionPackageViewModel);
    }
}
