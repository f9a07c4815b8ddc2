package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface RecipeDetailAdsManager {
  /**
   * Results arrive as a Flow of ListResource, so callers collect them instead of getting a list
   * back.
   */
  Flow<ListResource<NativeAdContainer>> loadAds(List<RecipeUtensil> utensils);
  void clear();
}
