/*
 * Function reference bound to one presenter. Invoking it calls that presenter's onCleared and
 * returns Unit. showErrorState gives it to the empty-state error view as the action for the error
 * with no results.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class SearchInputActivity$showErrorState$1 extends FunctionReferenceImpl implements Function0 {
    SearchInputActivity$showErrorState$1(PresenterMethods presenterMethods) {
        super(0, presenterMethods, PresenterMethods.class, "onCleared", "onCleared()V", 0);
    }

    @Override
    public Object invoke() {
        invokeRetrySearch();
        return Unit.INSTANCE;
    }

    public final void invokeRetrySearch() {
        ((PresenterMethods) this.receiver).onCleared();
    }
}
