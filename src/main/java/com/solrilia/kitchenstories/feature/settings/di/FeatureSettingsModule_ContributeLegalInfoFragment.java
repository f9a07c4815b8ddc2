/*
 * Declares an AndroidInjector subcomponent and its factory for LegalInfoFragment, which Dagger's
 * Android support uses to inject that fragment; the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.settings.di;

import com.solrilia.kitchenstories.feature.settings.ui.legalinfo.LegalInfoFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureSettingsModule_ContributeLegalInfoFragment {
  private FeatureSettingsModule_ContributeLegalInfoFragment() {}

  public interface LegalInfoFragmentSubcomponent extends AndroidInjector<LegalInfoFragment> {
    interface Factory extends AndroidInjector.Factory<LegalInfoFragment> {}
  }
}
