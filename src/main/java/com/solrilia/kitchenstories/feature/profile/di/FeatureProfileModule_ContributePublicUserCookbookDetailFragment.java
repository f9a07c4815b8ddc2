/*
 * Declares the AndroidInjector subcomponent for PublicUserCookbookDetailFragment and the Factory
 * that creates one injector per fragment instance; the private constructor stops the class from
 * being instantiated.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail.PublicUserCookbookDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributePublicUserCookbookDetailFragment {
  private FeatureProfileModule_ContributePublicUserCookbookDetailFragment() {}

  public interface PublicUserCookbookDetailFragmentSubcomponent extends AndroidInjector<PublicUserCookbookDetailFragment> {
    interface Factory extends AndroidInjector.Factory<PublicUserCookbookDetailFragment> {}
  }
}
