package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

/** Bound reference to {@link PresenterMethods#onUndoButtonClicked()}. */
final class UndoButtonClickReference extends e01 implements zy0 {
    UndoButtonClickReference(PresenterMethods presenter) {
        // The name and the "()V" descriptor must match a no-argument void method on
        // PresenterMethods.
        super(0, presenter, PresenterMethods.class, "onUndoButtonClicked", "onUndoButtonClicked()V", 0);
    }

    @Override
    public Object b() {
        invokePresenter();
        return iq3.a;
    }

    public final void invokePresenter() {
        ((PresenterMethods) p).onUndoButtonClicked();
    }
}
