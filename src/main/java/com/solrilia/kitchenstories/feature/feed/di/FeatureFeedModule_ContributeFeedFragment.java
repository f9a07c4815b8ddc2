/*
 * Declares the Dagger Android injector subcomponent, with its factory, used to inject
 * FeedFragment.
 */
package com.solrilia.kitchenstories.feature.feed.di;

import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureFeedModule_ContributeFeedFragment {
  /**
   * Not instantiable; only the nested interfaces are used.
   */
  private FeatureFeedModule_ContributeFeedFragment() {}

  public interface FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
    interface Factory extends AndroidInjector.Factory<FeedFragment> {
    }
  }
}
