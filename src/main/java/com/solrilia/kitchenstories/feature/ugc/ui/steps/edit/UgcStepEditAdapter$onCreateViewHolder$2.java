/*
 * Wraps the presenter's onUndoButtonClicked as a no-argument Kotlin function, which the adapter
 * gives to the UndoHolder it creates for an undo placeholder row. The presenter is stored as the
 * receiver and called each time.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class UgcStepEditAdapter$onCreateViewHolder$2 extends FunctionReferenceImpl implements Function0 {
   UgcStepEditAdapter$onCreateViewHolder$2(PresenterMethods presenter) {
      super(0, presenter, PresenterMethods.class, "onUndoButtonClicked", "onUndoButtonClicked()V", 0);
   }

   public final void invokePresenterUndo() {
      ((PresenterMethods)this.receiver).onUndoButtonClicked();
   }

   /**
    * Returns Unit.INSTANCE because Function0 needs an object result and the presenter method
    * returns nothing.
    */
   @Override
   public Object invoke() {
      this.invokePresenterUndo();
      return Unit.INSTANCE;
   }
}
