/*
 * Wraps the presenter's onStepDescriptionInputChanged as a one-argument function. The description
 * holder registers it as the editor's after-text-changed listener, so the current text is
 * forwarded to the presenter with the presenter as receiver.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class UgcStepEditDescriptionHolder$1$2 extends FunctionReferenceImpl implements Function1 {
   UgcStepEditDescriptionHolder$1$2(PresenterMethods presenter) {
      super(1, presenter, PresenterMethods.class, "onStepDescriptionInputChanged", "onStepDescriptionInputChanged(Ljava/lang/String;)V", 0);
   }

   public final void invokeInputChanged(String text) {
      ((PresenterMethods)this.receiver).onStepDescriptionInputChanged(text);
   }

   /**
    * The argument arrives as Object and is cast to String before forwarding, and Unit.INSTANCE
    * stands in for the missing result.
    */
   @Override
   public Object invoke(Object text) {
      this.invokeInputChanged((String)text);
      return Unit.INSTANCE;
   }
}
