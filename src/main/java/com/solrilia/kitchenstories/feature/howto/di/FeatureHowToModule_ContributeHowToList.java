/*
 * Declares a subcomponent type that injects a HowToListFragment, with a nested factory type for
 * it; the private constructor keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.howto.di;

import com.solrilia.kitchenstories.feature.howto.ui.HowToListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureHowToModule_ContributeHowToList {
  private FeatureHowToModule_ContributeHowToList() {}

  public interface HowToListFragmentSubcomponent extends AndroidInjector<HowToListFragment> {
    interface Factory extends AndroidInjector.Factory<HowToListFragment> {}
  }
}
