/*
 * Function reference bound to one presenter. Invoking it calls that presenter's onClearHistory and
 * returns Unit. showErrorState uses it as the snackbar action in the error case where results
 * already exist.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class SearchInputActivity$showErrorState$2 extends FunctionReferenceImpl implements Function0 {
    SearchInputActivity$showErrorState$2(PresenterMethods presenterMethods) {
        super(0, presenterMethods, PresenterMethods.class, "onClearHistory", "onClearHistory()V", 0);
    }

    @Override
    public Object invoke() {
        invokeLoadNextPage();
        return Unit.INSTANCE;
    }

    public final void invokeLoadNextPage() {
        ((PresenterMethods) this.receiver).onClearHistory();
    }
}
