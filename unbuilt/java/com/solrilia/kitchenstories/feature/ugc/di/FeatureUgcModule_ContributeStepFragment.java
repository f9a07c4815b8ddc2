/*
 * Holds an injector type for UgcStepFragment: the interface extends AndroidInjector for that
 * fragment, and its abstract Builder extends AndroidInjector.Builder.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.steps.UgcStepFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeStepFragment {

    /**
     * The private constructor keeps this abstract container from being created or subclassed
     * elsewhere.
     */
    private FeatureUgcModule_ContributeStepFragment() {}

    public interface UgcStepFragmentSubcomponent
            extends AndroidInjector<UgcStepFragment> {

        abstract class Builder
                extends AndroidInjector.Builder<UgcStepFragment> {}
    }
}
