/*
 * Container for the ProfileFragment subcomponent; its Factory yields an AndroidInjector that fills
 * the fragment's members.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeProfileFragment {
  private FeatureProfileModule_ContributeProfileFragment() {}

  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
