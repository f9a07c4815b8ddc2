/*
 * Declares a Dagger-android subcomponent type that injects UgcStepEditActivity. Its nested Factory
 * builds the injector from an activity instance, and the private constructor keeps the holder
 * class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.UgcStepEditActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeStepEditActivity {

    public interface UgcStepEditActivitySubcomponent extends AndroidInjector<UgcStepEditActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcStepEditActivity> {}
    }

    private FeatureUgcModule_ContributeStepEditActivity() {}
}
