package com.solrilia.kitchenstories.feature.common.presentation.recipe;

/** Determines what visual presentation a bubble within a recipe step has. */
public enum RecipeStepBubbleType {
    /**
     * A bubble with a title and text, without a video.
     */
    STANDARD,

    /**
     * A bubble with a video.
     */
    VIDEO
}
