/*
 * Holds the AndroidInjector subcomponent for ProfileOrLoginFragment; its nested Factory creates an
 * injector per fragment instance, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.bottomnav.profileorlogin.ProfileOrLoginFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeProfileOrLogin {
    private FeatureMainModule_ContributeProfileOrLogin() {
    }

    public interface ProfileOrLoginFragmentSubcomponent extends AndroidInjector<ProfileOrLoginFragment> {
        interface Factory extends AndroidInjector.Factory<ProfileOrLoginFragment> {
        }
    }
}
