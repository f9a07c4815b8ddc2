/*
 * Declares an AndroidInjector subcomponent and its factory for LicensesActivity, which Dagger's
 * Android support uses to inject that activity; the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.licenses.LicensesActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeLicensesActivity {
  private FeatureSettingsModule_ContributeLicensesActivity() {}

  public interface LicensesActivitySubcomponent extends AndroidInjector<LicensesActivity> {
    interface Factory extends AndroidInjector.Factory<LicensesActivity> {}
  }
}
