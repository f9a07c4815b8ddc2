/*
 * Declares an AndroidInjector subcomponent and its factory for SettingsDetailActivity, which
 * Dagger's Android support uses to inject members into that activity; the private constructor
 * blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.detail.SettingsDetailActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeSettingsDetailActivity {
  private FeatureSettingsModule_ContributeSettingsDetailActivity() {}

  public interface SettingsDetailActivitySubcomponent extends AndroidInjector<SettingsDetailActivity> {
    interface Factory extends AndroidInjector.Factory<SettingsDetailActivity> {}
  }
}
