/*
 * Declares an AndroidInjector subcomponent and its factory for SettingsOverviewFragment, which
 * Dagger's Android support uses to inject members into that fragment; the private constructor
 * blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeSettingsOverviewFragment {
  private FeatureSettingsModule_ContributeSettingsOverviewFragment() {}

  public interface SettingsOverviewFragmentSubcomponent extends AndroidInjector<SettingsOverviewFragment> {
    interface Factory extends AndroidInjector.Factory<SettingsOverviewFragment> {}
  }
}
