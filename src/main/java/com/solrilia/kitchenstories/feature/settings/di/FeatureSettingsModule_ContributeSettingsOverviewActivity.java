/*
 * Dagger-Android declarations for SettingsOverviewActivity. The private constructor keeps the
 * holder from being instantiated. The nested subcomponent injects that activity and is built
 * through its Factory.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeSettingsOverviewActivity {
  private FeatureSettingsModule_ContributeSettingsOverviewActivity() {}

  public interface SettingsOverviewActivitySubcomponent extends AndroidInjector<SettingsOverviewActivity> {
    interface Factory extends AndroidInjector.Factory<SettingsOverviewActivity> {}
  }
}
