package com.solrilia.kitchenstories.feature.common.presentation.recipe

import androidx.lifecycle.LiveData
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel

/** The recommendations below a recipe, as their loading state. */
data class RecipeDetailRecommendationsViewModel(val recommendations: LiveData<ListResource<FeedItemTileViewModel>>)
