/*
 * Moves between feed screens through the activity returned by getCurrentActivity(), and does
 * nothing when that is null. Most methods swap in a fragment, chosen by tag, in that activity,
 * with arguments built by SubFeedAutomatedFragment.getBundle. The automated and search sub-feeds
 * share that builder but differ in their tag and in the query type they pass.
 */
package com.solrilia.kitchenstories.feature.feed.navigation

import android.content.Intent
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment
import com.solrilia.kitchenstories.feature.feed.ui.tagfilter.TagFilterActivity
import com.solrilia.kitchenstories.repo.search.getAlgoliaTagFilter
import com.solrilia.kitchenstories.repo.search.model.SearchRequest
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery

interface FeedNavigator: NavigatorMethods {

    fun showCategories() {
        getCurrentActivity()?.changeFragment(FragmentTag.FRAGMENT_CATEGORY_LIST_TAG, addToBackStack = true)
    }

    fun showSubFeedAutomated(title: String, search: SearchFilterQuery) {
        getCurrentActivity()?.changeFragment(FragmentTag.FRAGMENT_AUTOMATED_SUB_FEED_TAG, SubFeedAutomatedFragment.getBundle(title, search), true)
    }

    fun showTagFilter(title: String, tag: Tag) {
        getCurrentActivity()?.run {
            val intent = Intent(this, TagFilterActivity::class.java)
            intent.putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_AUTOMATED_SUB_FEED_TAG)
            // Builds a search request that holds only the filter derived from the tag and shows it
            // in a separate TagFilterActivity. It uses the container's two extra keys and does not
            // wait for a result.
            intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", SubFeedAutomatedFragment.getBundle(title, SearchRequest(tagFilter = tag.getAlgoliaTagFilter())))
            startActivity(intent)
        }
    }

    fun showSearchSubFeedAutomated(title: String, searchRequest: SearchRequest) {
        getCurrentActivity()?.changeFragment(FragmentTag.FRAGMENT_SEARCH_AUTOMATED_SUB_FEED_TAG, SubFeedAutomatedFragment.getBundle(title, searchRequest), true)
    }
}
