/*
 * Wraps the presenter's loadNextPage as a no-argument function: invoking it calls loadNextPage on
 * the presenter given to the constructor and returns Unit. It is the retry action of the snackbars
 * shown when a later page fails.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class BaseRecyclerViewFragment$showErrorState$2 extends FunctionReferenceImpl implements Function0 {
   BaseRecyclerViewFragment$showErrorState$2(BaseRecyclerPresenterMethods presenter) {
      super(0, presenter, BaseRecyclerPresenterMethods.class, "loadNextPage", "loadNextPage()V", 0);
   }

   @Override
   public Object invoke() {
      this.invokeLoadNextPage();
      return Unit.INSTANCE;
   }

   public final void invokeLoadNextPage() {
      ((BaseRecyclerPresenterMethods)this.receiver).loadNextPage();
   }
}
