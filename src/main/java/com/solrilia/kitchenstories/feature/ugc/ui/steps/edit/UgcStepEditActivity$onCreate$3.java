/*
 * Wraps the presenter's onUtensilSwiped as a one-argument Kotlin function that the activity gives
 * its list touch helper as the swipe callback. invoke casts its argument and forwards it through
 * callPresenter to the presenter bound in the constructor, then returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class UgcStepEditActivity$onCreate$3 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        callPresenter((UgcUtensil)p1);
        return Unit.INSTANCE;
    }

    UgcStepEditActivity$onCreate$3(PresenterMethods methods) {
        super(1, methods, PresenterMethods.class, "onUtensilSwiped",
                "onUtensilSwiped(Lcom/solrilia/kitchenstories/feature/ugc/presentation/steps/edit/UgcUtensil;)V", 0);
    }

    public final void callPresenter(UgcUtensil p1) {
        // A null utensil throws here, so the presenter never receives null.
        Intrinsics.checkNotNullParameter(p1, "p0");
        ((PresenterMethods)this.receiver).onUtensilSwiped(p1);
    }
}
