/*
 * Wraps the presenter's onUtensilAddButtonClicked as a no-argument Kotlin function, so the adapter
 * can pass it to the add-utensil button row. The presenter is held as the reference's receiver and
 * called on each invoke.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class UgcStepEditAdapter$onCreateViewHolder$1 extends FunctionReferenceImpl implements Function0 {
   UgcStepEditAdapter$onCreateViewHolder$1(PresenterMethods presenter) {
      super(0, presenter, PresenterMethods.class, "onUtensilAddButtonClicked", "onUtensilAddButtonClicked()V", 0);
   }

   public final void invokePresenterAddUtensil() {
      ((PresenterMethods)this.receiver).onUtensilAddButtonClicked();
   }

   /**
    * Function0 must return an object, so after the call it returns Unit.INSTANCE in place of a
    * value.
    */
   @Override
   public Object invoke() {
      this.invokePresenterAddUtensil();
      return Unit.INSTANCE;
   }
}
