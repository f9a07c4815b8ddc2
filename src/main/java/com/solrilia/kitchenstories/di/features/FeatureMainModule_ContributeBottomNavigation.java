/*
 * Holds the AndroidInjector subcomponent for BottomNavigationFragment; its nested Factory creates
 * an injector per fragment instance, and the private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.di.features;

import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureMainModule_ContributeBottomNavigation {
    private FeatureMainModule_ContributeBottomNavigation() {
    }

    public interface BottomNavigationFragmentSubcomponent extends AndroidInjector<BottomNavigationFragment> {
        interface Factory extends AndroidInjector.Factory<BottomNavigationFragment> {
        }
    }
}
