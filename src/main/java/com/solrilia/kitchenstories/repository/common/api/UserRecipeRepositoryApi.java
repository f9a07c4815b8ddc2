package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import io.reactivex.Completable;

public interface UserRecipeRepositoryApi {
  PageLoaderApi<Recipe> getRecipePageLoader();

  /**
   * Deletes the recipe remotely and then its local draft; completes when both are gone.
   */
  Completable observeIsSaved(Recipe recipe);
}
