/*
 * Groups, in a holder that cannot be instantiated, a LoginFragment subcomponent whose nested
 * Factory creates an AndroidInjector that injects a LoginFragment.
 */
package com.solrilia.kitchenstories.feature.login.di;

import com.solrilia.kitchenstories.feature.login.ui.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureLoginModule_ContributeLoginFragment {

  private FeatureLoginModule_ContributeLoginFragment() {
  }

  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
