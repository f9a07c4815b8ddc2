/*
 * Wraps the presenter's onStepDescriptionInputClicked as a no-argument function. The description
 * holder registers it as the editor's click-or-focus listener, with the presenter held as the
 * receiver.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class UgcStepEditDescriptionHolder$1$1 extends FunctionReferenceImpl implements Function0 {
   UgcStepEditDescriptionHolder$1$1(PresenterMethods presenter) {
      super(0, presenter, PresenterMethods.class, "onStepDescriptionInputClicked", "onStepDescriptionInputClicked()V", 0);
   }

   public final void invokeInputClicked() {
      ((PresenterMethods)this.receiver).onStepDescriptionInputClicked();
   }

   /**
    * Returns Unit.INSTANCE because Function0 requires an object result and the presenter method
    * has none.
    */
   @Override
   public Object invoke() {
      this.invokeInputClicked();
      return Unit.INSTANCE;
   }
}
