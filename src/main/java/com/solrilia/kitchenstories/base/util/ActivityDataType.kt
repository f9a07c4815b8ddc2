/*
 * Screens that a parsed deep link or shortcut can open; TYPE_INVALID marks data that the
 * ActivityData?.isInvalid extension treats as unusable.
 */
package com.solrilia.kitchenstories.base.util

enum class ActivityDataType {
    TYPE_INVALID,
    TYPE_FEED,
    TYPE_RECIPE_DETAIL,
    TYPE_ARTICLE_DETAIL,
    TYPE_VIDEO_OVERVIEW,
    TYPE_VIDEO_DETAIL,
    TYPE_SEARCH,
    TYPE_SEARCH_KEYWORD,
    TYPE_SEARCH_FEATURED,
    TYPE_SHOPPING_LIST,
    TYPE_LIKES,
    TYPE_COOKBOOKS,
    TYPE_COMMENTS
}
