/*
 * Adapts the presenter's onUtensilMoved method into a two-argument Kotlin function that the
 * activity gives its list touch helper as the move callback. invoke unboxes the generic arguments
 * and passes them through callPresenter to the presenter bound in the constructor, then returns
 * Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class UgcStepEditActivity$onCreate$2 extends FunctionReferenceImpl implements Function2 {
    UgcStepEditActivity$onCreate$2(PresenterMethods methods) {
        super(2, methods, PresenterMethods.class, "onUtensilMoved",
                "onUtensilMoved(Lcom/solrilia/kitchenstories/feature/ugc/presentation/steps/edit/UgcUtensil;I)V", 0);
    }

    public final void callPresenter(UgcUtensil utensil, int i) {
        // Throws if utensil is null, before the presenter is reached.
        Intrinsics.checkNotNullParameter(utensil, "p0");
        ((PresenterMethods)this.receiver).onUtensilMoved(utensil, i);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The int arrives boxed, so it is read through Number; a p1 of another type fails the
        // cast, and a null p1 fails the check in callPresenter.
        callPresenter((UgcUtensil)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
