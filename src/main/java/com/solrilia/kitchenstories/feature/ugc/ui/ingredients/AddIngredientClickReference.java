/*
 * Wraps a presenter as a zero-argument Kotlin function that calls its onAddIngredientClicked when
 * invoked and returns Unit. The ingredient adapter passes it to the add button row.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bound reference to {@link PresenterMethods#onAddIngredientClicked()}. */
final class AddIngredientClickReference extends FunctionReferenceImpl implements Function0 {
    AddIngredientClickReference(PresenterMethods presenter) {
        // Records arity 0, the bound presenter, the owner type, and the name and JVM signature for
        // the Kotlin runtime.
        super(0, presenter, PresenterMethods.class, "onAddIngredientClicked", "onAddIngredientClicked()V", 0);
    }

    @Override
    public Object invoke() {
        invokePresenter();
        return Unit.INSTANCE;
    }

    public final void invokePresenter() {
        ((PresenterMethods) receiver).onAddIngredientClicked();
    }
}
