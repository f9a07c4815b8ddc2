/*
 * Zero-argument callback bound to a ViewModelMethods instance that calls its onRetryClicked method
 * and returns Unit; PaywallFragment passes it to the adapter as the second callback.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.ViewModelMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class PaywallFragment$onViewCreated$paywallAdapter$2 extends FunctionReferenceImpl implements Function0 {
    PaywallFragment$onViewCreated$paywallAdapter$2(ViewModelMethods viewModelMethods) {
        super(0, viewModelMethods, ViewModelMethods.class, "onRetryClicked", "onRetryClicked()V", 0);
    }

    @Override
    public Object invoke() {
        // The receiver is the view model passed to the constructor, and each invoke calls it once.
        onRetryLoadingClicked2();
        return Unit.INSTANCE;
    }

    public final void onRetryLoadingClicked2() {
        ((ViewModelMethods) this.receiver).onRetryClicked();
    }
}
