/*
 * Lists the kinds of rows a detail screen can hold; fromOrdinal maps a stored ordinal back to its
 * type.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

enum class DetailItemType {
    TOP_IMAGE, LIKE_AND_SAVE, AUTHOR, TAGS, COMMENTS_HEADER,
    COMMENTS_PREVIEW, RECOMMENDATIONS,
    SUBTITLE, PUBLISHED_AT, HEADLINE_ONE, HEADLINE_TWO, TEXT, QUOTE, IMAGE_COLLECTION,
    RECIPE_ITEM, RECIPE_STEP, VIDEO,
    SPACING, LINE_SEPARATOR,
    UNKNOWN;

    companion object {
        /**
         * Returns null for negative ordinals or ordinals of 20 or more.
         */
        fun fromOrdinal(ordinal: Int) = DetailItemType.values().getOrNull(ordinal)
    }
}
