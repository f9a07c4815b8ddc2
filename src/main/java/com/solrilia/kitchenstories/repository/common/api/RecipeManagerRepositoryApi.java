/*
 * Declares one call that loads a recipe by id as an Observable of Resource-wrapped recipes rather
 * than a one-shot Single.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import io.reactivex.Observable;

public interface RecipeManagerRepositoryApi {
  Observable<Resource<Recipe>> loadManagedRecipe(String recipeId);
}
