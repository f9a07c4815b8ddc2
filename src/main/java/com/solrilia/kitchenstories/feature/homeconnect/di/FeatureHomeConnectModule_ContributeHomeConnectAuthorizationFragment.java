/*
 * Holds nested dagger.android types: a subcomponent that injects HomeConnectAuthorizationFragment
 * instances and a Factory that creates such an injector for a given fragment. The private
 * constructor prevents instances of the outer class.
 */
package com.solrilia.kitchenstories.feature.homeconnect.di;

import com.solrilia.kitchenstories.feature.homeconnect.ui.authorization.HomeConnectAuthorizationFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment {
  private FeatureHomeConnectModule_ContributeHomeConnectAuthorizationFragment() {
  }

  public interface HomeConnectAuthorizationFragmentSubcomponent extends AndroidInjector<HomeConnectAuthorizationFragment> {
    interface Factory extends AndroidInjector.Factory<HomeConnectAuthorizationFragment> {
    }
  }
}
