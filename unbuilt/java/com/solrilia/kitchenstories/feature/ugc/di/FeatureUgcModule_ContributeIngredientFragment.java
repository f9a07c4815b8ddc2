/*
 * Holds an injector type for UgcIngredientFragment: the interface extends dagger.android's
 * AndroidInjector for the fragment, and its abstract Builder extends AndroidInjector.Builder.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.UgcIngredientFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureUgcModule_ContributeIngredientFragment {

    /**
     * The private constructor means this class only serves as a container for the nested types.
     */
    private FeatureUgcModule_ContributeIngredientFragment() {}

    public interface UgcIngredientFragmentSubcomponent
            extends AndroidInjector<UgcIngredientFragment> {

        abstract class Builder
                extends AndroidInjector.Builder<UgcIngredientFragment> {}
    }
}
