package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Function reference to the presenter's refresh. It serves as the retry action of the
 * full-screen error view.
 */
final class BaseRecyclerViewFragment$showErrorState$1 extends FunctionReferenceImpl implements Function0 {
   BaseRecyclerViewFragment$showErrorState$1(BaseRecyclerPresenterMethods presenter) {
      super(0, presenter, BaseRecyclerPresenterMethods.class, "refresh", "refresh()V", 0);
   }

   /**
    * Returns Unit because Function0 must yield a value.
    */
   @Override
   public Object invoke() {
      this.invokeRefresh();
      return Unit.INSTANCE;
   }

   public final void invokeRefresh() {
      ((BaseRecyclerPresenterMethods)this.receiver).refresh();
   }
}
