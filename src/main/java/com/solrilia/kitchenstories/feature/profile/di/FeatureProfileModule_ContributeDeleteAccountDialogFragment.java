package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.editprofile.DeleteAccountDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the Dagger AndroidInjector subcomponent for DeleteAccountDialogFragment and its
 * Factory, which creates an injector bound to a single fragment instance.
 */
public abstract class FeatureProfileModule_ContributeDeleteAccountDialogFragment {
  private FeatureProfileModule_ContributeDeleteAccountDialogFragment() {}

  public interface DeleteAccountDialogFragmentSubcomponent extends AndroidInjector<DeleteAccountDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountDialogFragment> {}
  }
}
