/*
 * Exposes the presenter's onUtensilDragStarted as a no-argument Kotlin function, which the
 * activity gives its list touch helper as the drag-start callback; invoke calls the presenter
 * bound in the constructor and returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class UgcStepEditActivity$onCreate$4 extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        callPresenter();
        return Unit.INSTANCE;
    }

    /**
     * Takes no argument, so there is nothing to null-check before the call.
     */
    public final void callPresenter() {
        ((PresenterMethods) this.receiver).onUtensilDragStarted();
    }

    UgcStepEditActivity$onCreate$4(PresenterMethods methods) {
        super(0, methods, PresenterMethods.class, "onUtensilDragStarted", "onUtensilDragStarted()V", 0);
    }
}
