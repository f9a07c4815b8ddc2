/*
 * Holds the subcomponent interface that injects members into a ChangePasswordDialog through
 * AndroidInjector, along with a Factory that creates that injector per instance.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.ChangePasswordDialog;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributeChangePasswordDialog {
  private FeatureProfileModule_ContributeChangePasswordDialog() {}

  public interface ChangePasswordDialogSubcomponent extends AndroidInjector<ChangePasswordDialog> {
    interface Factory extends AndroidInjector.Factory<ChangePasswordDialog> {}
  }
}
