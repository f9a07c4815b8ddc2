/*
 * Declares a Dagger-android subcomponent type that injects UgcTagSelectionActivity. Its nested
 * Factory creates the injector from an activity instance, and the private constructor keeps the
 * holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.tags.selection.UgcTagSelectionActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeTagSelectionActivity {

    public interface UgcTagSelectionActivitySubcomponent extends AndroidInjector<UgcTagSelectionActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcTagSelectionActivity> {}
    }

    private FeatureUgcModule_ContributeTagSelectionActivity() {}
}
