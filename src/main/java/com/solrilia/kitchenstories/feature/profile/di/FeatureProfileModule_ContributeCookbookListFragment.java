package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListFragment;

import dagger.android.AndroidInjector;

/**
 * Container for the AndroidInjector subcomponent of CookbookListFragment; the nested Factory turns
 * a fragment instance into an injector for it.
 */
public abstract class FeatureProfileModule_ContributeCookbookListFragment {
  private FeatureProfileModule_ContributeCookbookListFragment() {}

  public interface CookbookListFragmentSubcomponent extends AndroidInjector<CookbookListFragment> {
    interface Factory extends AndroidInjector.Factory<CookbookListFragment> {}
  }
}
