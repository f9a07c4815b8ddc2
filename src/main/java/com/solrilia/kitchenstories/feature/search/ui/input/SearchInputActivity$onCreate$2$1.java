/*
 * Function reference bound to one presenter. Invoking it calls that presenter's onClearHistory
 * through invokeLoadNextPage and returns Unit. onCreate hands it to the results list's
 * PaginatedListScrollListener.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class SearchInputActivity$onCreate$2$1 extends FunctionReferenceImpl implements Function0 {
    SearchInputActivity$onCreate$2$1(PresenterMethods presenterMethods) {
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
