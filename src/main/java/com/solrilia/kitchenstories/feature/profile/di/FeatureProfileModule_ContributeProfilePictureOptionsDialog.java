/*
 * Declares a Dagger Android subcomponent that injects ProfilePictureOptionsDialog through
 * AndroidInjector. The outer class has a private constructor and only holds the interface.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.ProfilePictureOptionsDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeProfilePictureOptionsDialog {
  private FeatureProfileModule_ContributeProfilePictureOptionsDialog() {}

  public interface ProfilePictureOptionsDialogSubcomponent extends AndroidInjector<ProfilePictureOptionsDialog> {
    /**
     * The abstract builder lets Dagger create this subcomponent for a given dialog instance.
     */
    abstract class Builder extends AndroidInjector.Builder<ProfilePictureOptionsDialog> {}
  }
}
