/*
 * Wraps a PresenterMethods instance as a no-argument Kotlin function. Each invoke casts the stored
 * receiver back to PresenterMethods, calls its loadMore, and returns Unit.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes;

import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class LoadNextPageReference extends FunctionReferenceImpl implements Function0 {
   LoadNextPageReference(PresenterMethods presenter) {
      // Arity 0 matches Function0. The presenter given here is the receiver that loadNextPage
      // later casts.
      super(0, presenter, PresenterMethods.class, "loadNextPage", "loadNextPage()V", 0);
   }

   @Override
   public Object invoke() {
      this.loadNextPage();
      return Unit.INSTANCE;
   }

   public final void loadNextPage() {
      ((PresenterMethods)this.receiver).loadMore();
   }
}
