package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import kotlinx.coroutines.flow.Flow;

public interface UserRecipeRepositoryApi {
  PageLoaderApi<Recipe> getRecipePageLoader();

  /**
   * Flow is raw here, so callers must cast the emitted values.
   */
  Flow observeIsSaved(Recipe recipe);
}
