/*
 * Declares one toggle fetch and four boolean checks, each for one feature.
 */
package com.solrilia.kitchenstories.repository.common.api;

public interface FeatureToggleRepositoryApi {
  void fetchToggles();

  boolean isRecipeRatingEnabled();

  boolean isVideoEnabled();

  boolean isHomeConnectEnabled();

  boolean isPollEnabled();
}
