/*
 * Declares a Dagger-android subcomponent type that injects UgcStepListFragment. Its nested Factory
 * creates the injector from a fragment instance, and the private constructor keeps the holder
 * class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.steps.UgcStepListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeStepListFragment {

    public interface UgcStepListFragmentSubcomponent extends AndroidInjector<UgcStepListFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcStepListFragment> {}
    }

    private FeatureUgcModule_ContributeStepListFragment() {}
}
