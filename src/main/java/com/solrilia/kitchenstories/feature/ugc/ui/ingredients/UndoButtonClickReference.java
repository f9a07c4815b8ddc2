/*
 * Wraps a presenter as a zero-argument Kotlin function whose invocation calls the presenter's
 * onCancelIngredients and returns Unit. The ingredient adapter hands it to the undo row.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bound reference to {@link PresenterMethods#onUndoButtonClicked()}. */
final class UndoButtonClickReference extends FunctionReferenceImpl implements Function0 {
    UndoButtonClickReference(PresenterMethods presenter) {
        // Records arity 0, the bound presenter, and the onCancelIngredients name and signature,
        // matching what invokePresenter calls.
        super(0, presenter, PresenterMethods.class, "onCancelIngredients", "onCancelIngredients()V", 0);
    }

    @Override
    public Object invoke() {
        invokePresenter();
        return Unit.INSTANCE;
    }

    public final void invokePresenter() {
        ((PresenterMethods) receiver).onCancelIngredients();
    }
}
