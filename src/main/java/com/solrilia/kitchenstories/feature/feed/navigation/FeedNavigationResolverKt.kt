/*
 * Top-level helpers that send the navigator to feed routes by route string. @JvmName lets Java
 * call them as static methods of FeedNavigationResolverKt, and @JvmOverloads adds a Java overload
 * without the tab list.
 */
@file:JvmName("FeedNavigationResolverKt")

package com.solrilia.kitchenstories.feature.feed.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

fun navigateToCategories(navigator: NavigatorMethods) {
    navigator.navigate("feed/categories", null, null)
}

fun navigateToPersonalisation(navigator: NavigatorMethods) {
    navigator.navigate("personalisation/main", null, null)
}

/**
 * Without result tab types the sub feed shows its default tabs.
 */
@JvmOverloads
fun navigateToSubFeedAutomated(
    navigator: NavigatorMethods,
    title: String,
    search: SearchRequest,
    openFrom: TrackPropertyValue,
    resultsTabType: List<SubFeedResultsTabType>? = null
) {
    // The argument bundle comes from SubFeedAutomatedFragment.createArguments, which receives a
    // null resultsTabType when the caller leaves it out; the third navigate argument is null in
    // each call of this file.
    navigator.navigate("feed/sub/automated", SubFeedAutomatedFragment.createArguments(title, search, openFrom, resultsTabType), null)
}

/** A featured search opens as a sub feed of its search, with the default tabs. */
fun navigateToFeaturedSearch(navigator: NavigatorMethods, title: String, search: SearchRequest, openFrom: TrackPropertyValue) {
    navigateToSubFeedAutomated(navigator, title, search, openFrom)
}
