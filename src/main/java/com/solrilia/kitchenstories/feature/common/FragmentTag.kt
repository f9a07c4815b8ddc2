package com.solrilia.kitchenstories.feature.common

/**
 * The screens the main activity shows as fragments, by tag. The tag travels in intents
 * ("EXTRA_FRAGMENT_TAG") and in the saved back stack.
 */
enum class FragmentTag {
    FRAGMENT_FEED_TAG,
    FRAGMENT_AUTOMATED_SUB_FEED_TAG,
    FRAGMENT_SEARCH_AUTOMATED_SUB_FEED_TAG,
    FRAGMENT_HOW_TO_LIST_TAG,
    FRAGMENT_HOW_TO_OVERVIEW_TAG,
    FRAGMENT_HOW_TO_CATEGORY_TAG,
    FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG,
    FRAGMENT_SHOPPING_LIST_DETAIL_TAG,
    FRAGMENT_LOGIN_TAG,
    FRAGMENT_PROFILE_TAG,
    FRAGMENT_LEGAL_INFO_TAG,
    FRAGMENT_ABOUT_US_TAG,
    FRAGMENT_DEBUG_MODE_TAG,
    FRAGMENT_COMMENT_DETAIL_TAG,
    FRAGMENT_COMMENT_LIST_TAG,
    FRAGMENT_COMMENT_GALLERY_TAG,
    FRAGMENT_COOKBOOK_DETAIL_TAG,
    FRAGMENT_SEARCH_OVERVIEW_TAG,
    FRAGMENT_SEARCH_SUB_FEED_TAG,
    FRAGMENT_FILTER_LIST_TAG,
    FRAGMENT_SORT_LIST_TAG,
    FRAGMENT_CATEGORY_LIST_TAG;

    /** The request code of an activity started for this screen's result: one per tag. */
    fun getActivityRequestCode(): Int = ordinal
}
