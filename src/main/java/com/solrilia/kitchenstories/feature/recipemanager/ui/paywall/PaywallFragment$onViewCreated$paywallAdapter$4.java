/*
 * Zero-argument callback bound to a ViewModelMethods instance that calls its onBackPressed method
 * and returns Unit; PaywallFragment passes it to the adapter as the fourth callback.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.ViewModelMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class PaywallFragment$onViewCreated$paywallAdapter$4 extends FunctionReferenceImpl implements Function0 {
    PaywallFragment$onViewCreated$paywallAdapter$4(ViewModelMethods viewModelMethods) {
        super(0, viewModelMethods, ViewModelMethods.class, "onBackPressed", "onBackPressed()V", 0);
    }

    @Override
    public Object invoke() {
        // The helper below forwards to the receiver's onBackPressed.
        onShowPlansClicked2();
        return Unit.INSTANCE;
    }

    public final void onShowPlansClicked2() {
        ((ViewModelMethods) this.receiver).onBackPressed();
    }
}
