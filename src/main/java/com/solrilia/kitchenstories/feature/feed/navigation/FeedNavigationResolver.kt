/*
 * Maps feed route strings to the navigation endpoints that open feed screens. resolve compares the
 * route by exact string equality against the five constants and wraps the matching fragment or
 * activity class in an endpoint. Any other string yields null.
 */
package com.solrilia.kitchenstories.feature.feed.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment
import com.solrilia.kitchenstories.feature.feed.ui.automated.SubFeedAutomatedFragment
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment
import com.solrilia.kitchenstories.feature.personalisation.ui.PersonalisedSurveyFragment

class FeedNavigationResolver : NavigationResolver {

    companion object {
        /**
         * The automated sub-feed is reachable both as a plain fragment here and, through
         * FEED_TAG_FILTER, inside its own activity.
         */
        const val FEED_SUB_AUTOMATED = "feed/sub/automated"
        const val FEED_MAIN = "feed/main"
        const val FEED_CATEGORIES = "feed/categories"
        /**
         * Unlike the others this value has no "feed/" prefix, so callers must pass this exact
         * string.
         */
        const val FEED_PERSONAL = "personalisation/main"
        const val FEED_TAG_FILTER = "feed/tag_filter"
    }

    override fun resolve(to: String): NavigationEndpoint? {
        return when (to) {
            FEED_SUB_AUTOMATED -> NavigationEndpointFragment(SubFeedAutomatedFragment::class.java)
            FEED_MAIN -> NavigationEndpointFragment(FeedFragment::class.java, false)
            FEED_CATEGORIES -> NavigationEndpointFragment(CategoryListFragment::class.java)
            FEED_PERSONAL -> NavigationEndpointFragment(PersonalisedSurveyFragment::class.java)
            // Opens EmptyContainerActivity with SubFeedAutomatedFragment as its content, rather
            // than adding the fragment directly.
            FEED_TAG_FILTER -> NavigationEndpointActivity(EmptyContainerActivity::class.java, SubFeedAutomatedFragment::class.java)
            else -> null
        }
    }
}
