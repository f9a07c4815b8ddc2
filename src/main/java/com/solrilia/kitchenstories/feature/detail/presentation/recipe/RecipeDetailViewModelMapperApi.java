/*
 * Contract for the recipe detail view model mapper: bindSources hands it five LiveData sources (a
 * boolean, a float, and comment, feed item and ad lists), and buildViewItems turns a recipe and a
 * flag into an untyped list of view items.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

public interface RecipeDetailViewModelMapperApi {
  void bindSources(LiveData<Boolean> booleanState, LiveData<Float> floatState, LiveData<ListResource<Comment>> comments, LiveData<ListResource<FeedItemTileViewModel>> feedItems, LiveData<ListResource<NativeAdContainer>> ads);
  List<Object> buildViewItems(Recipe recipe, boolean flag);
}
