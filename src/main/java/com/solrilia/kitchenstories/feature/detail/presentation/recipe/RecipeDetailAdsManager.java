package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;

import java.util.List;

import io.reactivex.Observable;

public interface RecipeDetailAdsManager {
  /**
   * Results arrive as an Observable of ListResource, so callers subscribe to them instead of
   * getting a list back.
   */
  Observable<ListResource<NativeAdContainer>> loadAds(List<RecipeUtensil> utensils);
  void clear();
}
