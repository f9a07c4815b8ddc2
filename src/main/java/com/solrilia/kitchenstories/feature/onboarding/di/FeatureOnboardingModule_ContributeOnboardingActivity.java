/*
 * Declares the Dagger Android subcomponent and its factory for injecting OnboardingActivity. The
 * private constructor keeps the holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.onboarding.di;

import com.solrilia.kitchenstories.feature.onboarding.ui.OnboardingActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureOnboardingModule_ContributeOnboardingActivity {
  private FeatureOnboardingModule_ContributeOnboardingActivity() {}

  public static interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    public static interface Factory extends AndroidInjector.Factory<OnboardingActivity> {}
  }
}
