/*
 * Declares a Dagger Android injector subcomponent type for CookingModeActivity, with a nested
 * factory type. The private constructor keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.cookingmode.di;

import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCookingModeModule_ContributeCookingMode {
  private FeatureCookingModeModule_ContributeCookingMode() {}

  public interface CookingModeActivitySubcomponent extends AndroidInjector<CookingModeActivity> {
    public interface Factory extends AndroidInjector.Factory<CookingModeActivity> {}
  }
}
