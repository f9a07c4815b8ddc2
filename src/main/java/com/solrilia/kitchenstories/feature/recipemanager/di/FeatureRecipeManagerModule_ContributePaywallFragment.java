/*
 * Holds the Dagger Android subcomponent that injects a PaywallFragment, plus the Factory interface
 * that builds it; the class itself cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.recipemanager.di;

import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureRecipeManagerModule_ContributePaywallFragment {
  private FeatureRecipeManagerModule_ContributePaywallFragment() {
  }

  public interface PaywallFragmentSubcomponent extends AndroidInjector<PaywallFragment> {
    interface Factory extends AndroidInjector.Factory<PaywallFragment> {
    }
  }
}
