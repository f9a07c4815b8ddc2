/*
 * Holds the AndroidInjector subcomponent for SplashActivity; its nested Factory creates an
 * injector per activity, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeSplashScreen {
    private FeatureMainModule_ContributeSplashScreen() {
    }

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
