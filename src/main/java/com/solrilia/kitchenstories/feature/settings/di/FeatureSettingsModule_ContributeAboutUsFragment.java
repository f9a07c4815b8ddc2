/*
 * Declares an AndroidInjector subcomponent and its factory for AboutUsFragment, which Dagger's
 * Android support uses to inject that fragment; the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.aboutus.AboutUsFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeAboutUsFragment {
  private FeatureSettingsModule_ContributeAboutUsFragment() {}

  public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
    interface Factory extends AndroidInjector.Factory<AboutUsFragment> {}
  }
}
