/*
 * Declares a Dagger Android subcomponent that injects HowToCategoryFragment through
 * AndroidInjector. The outer class has a private constructor and exists only to hold the
 * interface.
 */
package com.solrilia.kitchenstories.feature.howto.di;

import com.solrilia.kitchenstories.feature.howto.ui.category.HowToCategoryFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureHowToModule_ContributeHowToCategoryFragment {

  private FeatureHowToModule_ContributeHowToCategoryFragment() {}

  public interface HowToCategoryFragmentSubcomponent extends AndroidInjector<HowToCategoryFragment> {
    abstract class Builder extends AndroidInjector.Builder<HowToCategoryFragment> {
    }

  }
  
}
