/*
 * Holds the injector subcomponent for UserRecipeListFragment, plus a Factory that turns one
 * fragment instance into an AndroidInjector for it.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.userrecipes.UserRecipeListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeMyRecipeListFragment {
  private FeatureProfileModule_ContributeMyRecipeListFragment() {}

  public interface UserRecipeListFragmentSubcomponent extends AndroidInjector<UserRecipeListFragment> {
    interface Factory extends AndroidInjector.Factory<UserRecipeListFragment> {}
  }
}
