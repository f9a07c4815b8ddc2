/*
 * Wraps a PresenterMethods instance as a no-argument Kotlin function object. Invoking it calls
 * onRetryClicked on that presenter and returns Unit.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.detail;

import com.solrilia.kitchenstories.feature.cookbooks.presentation.detail.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class LoadNextPageFunction extends FunctionReferenceImpl implements Function0 {
    LoadNextPageFunction(PresenterMethods presenter) {
        // The presenter becomes the bound receiver, which loadNextPage casts back to
        // PresenterMethods.
        super(0, presenter, PresenterMethods.class, "onRetryClicked", "onRetryClicked()V", 0);
    }

    @Override
    public Object invoke() {
        loadNextPage();
        return Unit.INSTANCE;
    }

    public final void loadNextPage() {
        ((PresenterMethods) receiver).onRetryClicked();
    }
}
