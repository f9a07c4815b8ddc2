/*
 * Declares a Dagger-Android injector type for RecipeDetailFragment, and a factory type that
 * creates such an injector for a given fragment instance.
 */
package com.solrilia.kitchenstories.feature.detail.di;

import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureDetailModule_ContributeRecipeDetail {
   /**
    * The private constructor keeps this holder class from being instantiated.
    */
   private FeatureDetailModule_ContributeRecipeDetail() {
   }

   public interface RecipeDetailFragmentSubcomponent extends AndroidInjector<RecipeDetailFragment> {
      interface Factory extends AndroidInjector.Factory<RecipeDetailFragment> {
      }
   }
}
