package com.solrilia.kitchenstories.feature.common

/**
 * The screens the main activity shows as fragments, by tag. The tag travels in intents
 * ("EXTRA_FRAGMENT_TAG") and in the saved back stack. route is the navigator's route to the
 * screen (null where no current screen has one).
 */
enum class FragmentTag(val route: String?) {
    FRAGMENT_FEED_TAG("feed/main"),
    FRAGMENT_AUTOMATED_SUB_FEED_TAG("feed/sub/automated"),
    FRAGMENT_SEARCH_AUTOMATED_SUB_FEED_TAG("feed/sub/automated"),
    FRAGMENT_HOW_TO_LIST_TAG("howto/main"),
    FRAGMENT_HOW_TO_OVERVIEW_TAG("howto/main"),
    FRAGMENT_HOW_TO_CATEGORY_TAG(null),
    FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG("shopping/main_as_tab"),
    FRAGMENT_SHOPPING_LIST_DETAIL_TAG("shopping/detail"),
    FRAGMENT_LOGIN_TAG("login/main"),
    FRAGMENT_PROFILE_TAG("profile/main"),
    FRAGMENT_LEGAL_INFO_TAG("settings/legal"),
    FRAGMENT_ABOUT_US_TAG("settings/aboutus"),
    FRAGMENT_DEBUG_MODE_TAG("debug/main"),
    FRAGMENT_COMMENT_DETAIL_TAG("comment/detail"),
    FRAGMENT_COMMENT_LIST_TAG("comment/main"),
    FRAGMENT_COMMENT_GALLERY_TAG("comment/gallery"),
    FRAGMENT_COOKBOOK_DETAIL_TAG("cookbook/detail"),
    FRAGMENT_SEARCH_OVERVIEW_TAG("search/main"),
    FRAGMENT_SEARCH_SUB_FEED_TAG("search/sub/feed"),
    FRAGMENT_FILTER_LIST_TAG("filter/main"),
    FRAGMENT_SORT_LIST_TAG(null),
    FRAGMENT_CATEGORY_LIST_TAG("feed/categories");

    /** The request code of an activity started for this screen's result: one per tag. */
    fun getActivityRequestCode(): Int = ordinal
}
