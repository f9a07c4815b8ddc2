/*
 * Nests the Dagger subcomponent that injects PublicUserCookbooksFragment, whose Factory builds an
 * AndroidInjector for a given fragment; the class itself cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributePublicUserCookbooksFragment {
  private FeatureProfileModule_ContributePublicUserCookbooksFragment() {}

  public interface PublicUserCookbooksFragmentSubcomponent extends AndroidInjector<PublicUserCookbooksFragment> {
    interface Factory extends AndroidInjector.Factory<PublicUserCookbooksFragment> {}
  }
}
