/*
 * Three levels for showing next videos: hidden, a single item, or full.
 */
package com.solrilia.kitchenstories.feature.video.presentation;

public enum NextVideoVisibilityState {
    HIDE,
    ONE_ITEM,
    FULL
}
