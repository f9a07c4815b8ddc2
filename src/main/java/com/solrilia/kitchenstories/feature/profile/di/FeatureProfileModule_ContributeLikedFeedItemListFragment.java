/*
 * Wraps the subcomponent interface for LikedFeedItemListFragment, extending AndroidInjector, with
 * a Factory that builds the injector for a given fragment instance.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.likes.LikedFeedItemListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeLikedFeedItemListFragment {
  private FeatureProfileModule_ContributeLikedFeedItemListFragment() {}

  public interface LikedFeedItemListFragmentSubcomponent extends AndroidInjector<LikedFeedItemListFragment> {
    interface Factory extends AndroidInjector.Factory<LikedFeedItemListFragment> {}
  }
}
