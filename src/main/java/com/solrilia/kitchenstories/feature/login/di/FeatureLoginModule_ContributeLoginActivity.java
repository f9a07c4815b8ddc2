/*
 * Holds a subcomponent interface that injects LoginActivity via AndroidInjector, plus its abstract
 * Builder.
 */
package com.solrilia.kitchenstories.feature.login.di;

import com.solrilia.kitchenstories.feature.login.ui.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureLoginModule_ContributeLoginActivity {
  /**
   * The private constructor blocks instantiation of the outer class.
   */
  private FeatureLoginModule_ContributeLoginActivity() {}

  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
