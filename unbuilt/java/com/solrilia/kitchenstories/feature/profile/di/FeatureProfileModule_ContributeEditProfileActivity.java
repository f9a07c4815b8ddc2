/*
 * Holds a subcomponent interface that injects EditProfileActivity through AndroidInjector,
 * together with its abstract Builder.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeEditProfileActivity {
  /**
   * The private constructor keeps the outer class from being instantiated.
   */
  private FeatureProfileModule_ContributeEditProfileActivity() {}

  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}
  }
}
