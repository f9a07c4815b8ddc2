package com.solrilia.kitchenstories.feature.feed.presentation

/**
 * The model of one feed module. Abstract rather than sealed, as most module models are Java
 * classes; the feed adapter rejects a model it has no view type for.
 */
abstract class FeedModuleUiModel(open val title: String)
