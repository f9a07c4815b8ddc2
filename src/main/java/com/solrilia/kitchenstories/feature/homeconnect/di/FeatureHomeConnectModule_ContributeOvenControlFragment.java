/*
 * Declares the dagger.android injector subcomponent and its factory for OvenControlFragment; the
 * outer class has a private constructor and only holds these types.
 */
package com.solrilia.kitchenstories.feature.homeconnect.di;

import com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol.OvenControlFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureHomeConnectModule_ContributeOvenControlFragment {
  private FeatureHomeConnectModule_ContributeOvenControlFragment() {
  }

  public interface OvenControlFragmentSubcomponent extends AndroidInjector<OvenControlFragment> {
    interface Factory extends AndroidInjector.Factory<OvenControlFragment> {
    }
  }
}
