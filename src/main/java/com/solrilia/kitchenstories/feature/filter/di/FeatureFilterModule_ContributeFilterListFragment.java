/*
 * Holds a Dagger Android injector subcomponent and its factory for the filter list fragment; the
 * private constructor keeps the outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.filter.di;

import com.solrilia.kitchenstories.feature.filter.ui.FilterListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureFilterModule_ContributeFilterListFragment {
  private FeatureFilterModule_ContributeFilterListFragment() {
  }

  public interface FilterListFragmentSubcomponent extends AndroidInjector<FilterListFragment> {
    interface Factory extends AndroidInjector.Factory<FilterListFragment> {}
  }
}
