/*
 * Groups the Dagger Android subcomponent that performs member injection into a
 * RecipeManagerPreviewFragment with its Factory, which creates an injector for a given fragment
 * instance; a private constructor blocks instantiation.
 */
package com.solrilia.kitchenstories.feature.recipemanager.di;

import com.solrilia.kitchenstories.feature.recipemanager.ui.preview.RecipeManagerPreviewFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment {
  private FeatureRecipeManagerModule_ContributeRecipeManagerPreviewFragment() {
  }

  public interface RecipeManagerPreviewFragmentSubcomponent extends AndroidInjector<RecipeManagerPreviewFragment> {
    interface Factory extends AndroidInjector.Factory<RecipeManagerPreviewFragment> {
    }
  }
}
