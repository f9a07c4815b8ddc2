/*
 * Declares the Dagger Android injector subcomponent, with its factory, that injects
 * SubFeedAutomatedFragment instances.
 */
package com.solrilia.kitchenstories.feature.feed.di;

import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureFeedModule_ContributeSubFeedAutomated {
  /**
   * The private constructor means only the nested interfaces are used.
   */
  private FeatureFeedModule_ContributeSubFeedAutomated() {}

  public interface SubFeedAutomatedFragmentSubcomponent extends AndroidInjector<SubFeedAutomatedFragment> {
    interface Factory extends AndroidInjector.Factory<SubFeedAutomatedFragment> {
    }
  }
}
