/*
 * Nests the subcomponent that injects EditProfileFragment; its Factory creates an AndroidInjector
 * for each fragment it is given.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeEditProfile {
  private FeatureProfileModule_ContributeEditProfile() {}

  public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
    interface Factory extends AndroidInjector.Factory<EditProfileFragment> {}
  }
}
