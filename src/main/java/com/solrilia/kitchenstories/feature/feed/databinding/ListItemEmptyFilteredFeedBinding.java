/*
 * Declares an empty final binding class holding no views or methods.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

public final class ListItemEmptyFilteredFeedBinding {}
