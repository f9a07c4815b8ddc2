/*
 * Declares a Dagger Android subcomponent that injects HowToOverviewFragment through
 * AndroidInjector. The outer class has a private constructor and only holds the interface.
 */
package com.solrilia.kitchenstories.feature.howto.di;

import com.solrilia.kitchenstories.feature.howto.ui.overview.HowToOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureHowToModule_ContributeHowToOverviewFragment {

  private FeatureHowToModule_ContributeHowToOverviewFragment() {}

  public interface HowToOverviewFragmentSubcomponent extends AndroidInjector<HowToOverviewFragment> {

    abstract class Builder extends AndroidInjector.Builder<HowToOverviewFragment> {
    }

  }
  
}
