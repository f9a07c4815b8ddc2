package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.repository.common.model.video.Video

/** The recipe's how-to videos, shown as one horizontal module on the recipe detail. */
data class HowToVideoListViewModel(val videos: List<Video>)
