/*
 * Declares the dagger-android subcomponent and factory types that inject
 * ShoppingListDetailFragment. The outer class only groups them, and its private constructor
 * prevents instances.
 */
package com.solrilia.kitchenstories.feature.shopping.di;

import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureShoppingListModule_ContributeShoppingListDetailFragment {
   private FeatureShoppingListModule_ContributeShoppingListDetailFragment() {
   }

   public interface ShoppingListDetailFragmentSubcomponent extends AndroidInjector<ShoppingListDetailFragment> {
      public interface Factory extends AndroidInjector.Factory<ShoppingListDetailFragment> {
      }
   }
}
