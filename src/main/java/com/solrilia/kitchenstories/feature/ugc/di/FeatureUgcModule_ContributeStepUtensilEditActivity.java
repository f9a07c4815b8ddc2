/*
 * Declares a Dagger-android subcomponent type that performs member injection into
 * UgcStepUtensilEditActivity. Its nested Factory produces an injector per activity instance, and
 * the private constructor keeps the enclosing holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.utensil.UgcStepUtensilEditActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeStepUtensilEditActivity {

    public interface UgcStepUtensilEditActivitySubcomponent extends AndroidInjector<UgcStepUtensilEditActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcStepUtensilEditActivity> {}
    }

    private FeatureUgcModule_ContributeStepUtensilEditActivity() {}
}
