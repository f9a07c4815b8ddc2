/*
 * Declares a Dagger-android subcomponent type that injects UgcIngredientListFragment. A nested
 * Factory creates the injector from a fragment instance, and the private constructor prevents
 * anyone from instantiating the holder class.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.UgcIngredientListFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeIngredientListFragment {

    public interface UgcIngredientListFragmentSubcomponent extends AndroidInjector<UgcIngredientListFragment> {

        public interface Factory extends AndroidInjector.Factory<UgcIngredientListFragment> {}
    }

    private FeatureUgcModule_ContributeIngredientListFragment() {}
}
