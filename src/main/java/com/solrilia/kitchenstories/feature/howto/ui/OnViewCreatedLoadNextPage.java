/*
 * Turns a PresenterMethods instance into a no-argument Kotlin function calling its loadNextPage;
 * HowToListFragment hands it to its PaginatedListScrollListener.
 */
package com.solrilia.kitchenstories.feature.howto.ui;

import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to PresenterMethods.loadNextPage
final class OnViewCreatedLoadNextPage extends FunctionReferenceImpl implements Function0 {
   OnViewCreatedLoadNextPage(PresenterMethods presenter) {
      // The presenter is kept as the reference's receiver and read back, cast, on each call.
      super(0, presenter, PresenterMethods.class, "loadNextPage", "loadNextPage()V", 0);
   }

   @Override
   public Object invoke() {
      invokeLoadNextPage();
      return Unit.INSTANCE;
   }

   public final void invokeLoadNextPage() {
      ((PresenterMethods)this.receiver).loadNextPage();
   }
}
