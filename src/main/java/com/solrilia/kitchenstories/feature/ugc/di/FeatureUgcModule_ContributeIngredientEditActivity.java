/*
 * Declares a Dagger-android subcomponent type that performs member injection into
 * UgcIngredientEditActivity. Its nested Factory produces an injector per activity instance, and
 * the private constructor keeps the enclosing holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit.UgcIngredientEditActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeIngredientEditActivity {

    public interface UgcIngredientEditActivitySubcomponent extends AndroidInjector<UgcIngredientEditActivity> {

        public interface Factory extends AndroidInjector.Factory<UgcIngredientEditActivity> {}
    }

    private FeatureUgcModule_ContributeIngredientEditActivity() {}
}
