/*
 * Defines the Dagger Android injector subcomponent for PurchaseSuccessFragment and the Factory
 * that produces it; the sole constructor is private and uncalled, so the enclosing class just
 * groups these types.
 */
package com.solrilia.kitchenstories.feature.recipemanager.di;

import com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess.PurchaseSuccessFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureRecipeManagerModule_ContributePurchaseSuccessFragment {
  private FeatureRecipeManagerModule_ContributePurchaseSuccessFragment() {
  }

  public interface PurchaseSuccessFragmentSubcomponent extends AndroidInjector<PurchaseSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<PurchaseSuccessFragment> {
    }
  }
}
