/*
 * Declares a Dagger Android subcomponent and factory for DebugModeFragment; the factory's create
 * returns an AndroidInjector whose inject call fills that fragment's dependencies.
 */
package com.solrilia.kitchenstories.feature.debugmode.di;

import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureDebugModeModule_ContributeDebugModeFragment {
    private FeatureDebugModeModule_ContributeDebugModeFragment() {
    }

    public interface DebugModeFragmentSubcomponent extends AndroidInjector<DebugModeFragment> {

        interface Factory extends AndroidInjector.Factory<DebugModeFragment> {
        }
    }

}
