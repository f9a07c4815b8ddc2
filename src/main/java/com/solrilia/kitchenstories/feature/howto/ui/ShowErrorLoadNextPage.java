package com.solrilia.kitchenstories.feature.howto.ui;

import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods;

import unnamed.e01;
import unnamed.iq3;
import unnamed.zy0;

// Function reference to PresenterMethods.loadNextPage
final class ShowErrorLoadNextPage extends e01 implements zy0 {
   /**
    * This is the retry action for the container's error state. It calls loadNextPage on the
    * presenter passed at construction.
    */
   ShowErrorLoadNextPage(PresenterMethods presenter) {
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
