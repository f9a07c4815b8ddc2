/*
 * Declares calls to show the feed, to filter it by a tag with an id, or to open a search sub-feed
 * from a search request.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.repo.search.model.SearchRequest
import com.solrilia.kitchenstories.ultron.model.base.Tag

interface FeedNavigatorMethods {
    fun showFeed(dontOverrideNew: Boolean = false)
    fun showTagFilter(id: String, tag: Tag)
    fun showSearchSubFeedAutomated(id: String, searchRequest: SearchRequest)
}
