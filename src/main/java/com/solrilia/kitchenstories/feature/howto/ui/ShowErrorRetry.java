package com.solrilia.kitchenstories.feature.howto.ui;

import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

// Function reference to PresenterMethods.loadNextPage
final class ShowErrorRetry extends e01 implements zy0 {
   /**
    * This is the snackbar retry action. Like the container error action, it calls loadNextPage on
    * the given presenter.
    */
   ShowErrorRetry(PresenterMethods presenter) {
      super(0, presenter, PresenterMethods.class, "loadNextPage", "loadNextPage()V", 0);
   }

   @Override
   public Object b() {
      invokeLoadNextPage();
      return iq3.a;
   }

   public final void invokeLoadNextPage() {
      ((PresenterMethods)this.p).loadNextPage();
   }
}
