/*
 * Declares the dagger-android subcomponent and factory types that inject
 * ShoppingListOverviewFragment. The outer class only groups them and cannot be instantiated, since
 * its only constructor is private.
 */
package com.solrilia.kitchenstories.feature.shopping.di;

import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureShoppingListModule_ContributeShoppingListOverviewFragment {
   private FeatureShoppingListModule_ContributeShoppingListOverviewFragment() {
   }

   public interface ShoppingListOverviewFragmentSubcomponent extends AndroidInjector<ShoppingListOverviewFragment> {
      public interface Factory extends AndroidInjector.Factory<ShoppingListOverviewFragment> {
      }
   }
}
