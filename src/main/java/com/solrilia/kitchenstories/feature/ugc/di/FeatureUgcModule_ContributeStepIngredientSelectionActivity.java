/*
 * Declares a Dagger-android subcomponent type that performs member injection into
 * UgcStepIngredientSelectionActivity. Its nested Factory creates an injector for each given
 * activity instance, and the private constructor ensures that nobody can ever instantiate the
 * enclosing holder class.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient.UgcStepIngredientSelectionActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeStepIngredientSelectionActivity {

    public interface UgcStepIngredientSelectionActivitySubcomponent extends AndroidInjector<UgcStepIngredientSelectionActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcStepIngredientSelectionActivity> {}
    }

    private FeatureUgcModule_ContributeStepIngredientSelectionActivity() {}
}
