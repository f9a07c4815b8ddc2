/*
 * Contract for loading one recipe: load sets the input recipe and deep link, triggerLoading
 * re-runs the load, and getRecipeLoadingUpdates streams each Resource state.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import io.reactivex.Flowable;

public interface RecipeDetailLoaderApi {
  Recipe getRecipe();
  void load(Recipe recipe, DeepLink deepLink);
  void triggerLoading();
  Flowable<Resource<Recipe>> getRecipeLoadingUpdates();
}
