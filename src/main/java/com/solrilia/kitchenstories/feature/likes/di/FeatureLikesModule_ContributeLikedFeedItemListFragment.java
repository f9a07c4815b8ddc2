/*
 * Holds a subcomponent interface that injects LikedFeedItemListFragment through dagger.android's
 * AndroidInjector, along with its abstract Builder.
 */
package com.solrilia.kitchenstories.feature.likes.di;

import com.solrilia.kitchenstories.feature.likes.ui.LikedFeedItemListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureLikesModule_ContributeLikedFeedItemListFragment {
  /**
   * The private constructor means the outer class can never be instantiated.
   */
  private FeatureLikesModule_ContributeLikedFeedItemListFragment() {}

  public interface LikedFeedItemListFragmentSubcomponent extends AndroidInjector<LikedFeedItemListFragment> {
    abstract class Builder extends AndroidInjector.Builder<LikedFeedItemListFragment> {}
  }
}
