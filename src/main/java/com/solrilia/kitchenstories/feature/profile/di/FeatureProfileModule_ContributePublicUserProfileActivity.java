/*
 * Wraps the subcomponent interface that injects PublicUserProfileActivity through AndroidInjector,
 * with a Factory that creates the injector for each activity instance.
 */
package com.solrilia.kitchenstories.feature.profile.di;

import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileModule_ContributePublicUserProfileActivity {
  private FeatureProfileModule_ContributePublicUserProfileActivity() {}

  public interface PublicUserProfileActivitySubcomponent extends AndroidInjector<PublicUserProfileActivity> {
    interface Factory extends AndroidInjector.Factory<PublicUserProfileActivity> {}
  }
}
