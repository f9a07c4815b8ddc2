/*
 * Declares the Dagger Android injector type for InAppBrowserFragment and its nested factory that
 * creates one; the private constructor keeps this holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.recipemanager.di;

import com.solrilia.kitchenstories.feature.recipemanager.ui.browser.InAppBrowserFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureRecipeManagerModule_ContributeInAppBrowserFragment {
  private FeatureRecipeManagerModule_ContributeInAppBrowserFragment() {
  }

  public interface InAppBrowserFragmentSubcomponent extends AndroidInjector<InAppBrowserFragment> {
    interface Factory extends AndroidInjector.Factory<InAppBrowserFragment> {
    }
  }
}
