/*
 * Wraps loadNextPage in the same way, as the action of the indefinite snackbar HowToListFragment
 * shows for other load errors, so retrying also requests the next page.
 */
package com.solrilia.kitchenstories.feature.howto.ui;

import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to PresenterMethods.loadNextPage
final class ShowErrorRetry extends FunctionReferenceImpl implements Function0 {
   ShowErrorRetry(PresenterMethods presenter) {
      super(0, presenter, PresenterMethods.class, "loadNextPage", "loadNextPage()V", 0);
   }

   @Override
   public Object invoke() {
      // Calls loadNextPage once per invocation and returns Unit.
      invokeLoadNextPage();
      return Unit.INSTANCE;
   }

   public final void invokeLoadNextPage() {
      ((PresenterMethods)this.receiver).loadNextPage();
   }
}
