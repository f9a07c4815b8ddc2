/*
 * Holds the AndroidInjector subcomponent for PublicUserRecipesFragment and its Factory, which
 * builds an injector from one fragment instance; the private constructor keeps the class a
 * container only.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributePublicUserRecipesFragment {
  private FeatureProfileModule_ContributePublicUserRecipesFragment() {}

  public interface PublicUserRecipesFragmentSubcomponent extends AndroidInjector<PublicUserRecipesFragment> {
    interface Factory extends AndroidInjector.Factory<PublicUserRecipesFragment> {}
  }
}
