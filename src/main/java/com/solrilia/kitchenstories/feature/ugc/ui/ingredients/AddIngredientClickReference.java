package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

/** Bound reference to {@link PresenterMethods#onAddIngredientClicked()}. */
final class AddIngredientClickReference extends e01 implements zy0 {
    AddIngredientClickReference(PresenterMethods presenter) {
        // The name and the "()V" descriptor must match a no-argument void method on
        // PresenterMethods.
        super(0, presenter, PresenterMethods.class, "onAddIngredientClicked", "onAddIngredientClicked()V", 0);
    }

    @Override
    public Object b() {
        invokePresenter();
        return iq3.a;
    }

    public final void invokePresenter() {
        ((PresenterMethods) p).onAddIngredientClicked();
    }
}
