/*
 * Dagger Factory for RecipeDetailLoader, whose only dependency is a content repository. get reads
 * the provider on each call and builds a new loader through newInstance, so each loader has its
 * own subject and load state; create wraps a provider, and newInstance takes a ready repository.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeDetailLoader_Factory implements Factory<RecipeDetailLoader> {
  private final Provider<ContentRepositoryApi> contentRepositoryProvider;

  public RecipeDetailLoader_Factory(Provider<ContentRepositoryApi> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public RecipeDetailLoader get() {
    return newInstance(contentRepositoryProvider.get());
  }

  public static RecipeDetailLoader_Factory create(Provider<ContentRepositoryApi> contentRepositoryProvider) {
    return new RecipeDetailLoader_Factory(contentRepositoryProvider);
  }

  public static RecipeDetailLoader newInstance(ContentRepositoryApi contentRepository) {
    return new RecipeDetailLoader(contentRepository);
  }
}
