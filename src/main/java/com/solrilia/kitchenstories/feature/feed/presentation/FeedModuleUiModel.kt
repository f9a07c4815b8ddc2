package com.solrilia.kitchenstories.feature.feed.presentation

/**
 * Sealed, so a when over feed module models can be exhaustive.
 */
sealed class FeedModuleUiModel(open val title: String)
