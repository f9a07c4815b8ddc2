/*
 * Declares an empty binding class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.rating.databinding;

public final class ViewstubAddRatingDoubleColumnBinding {
}
