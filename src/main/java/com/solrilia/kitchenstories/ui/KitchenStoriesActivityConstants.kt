/*
 * Defines which fragments count as navigation roots and picks slide transitions between related
 * fragments. A forward transition is chosen when moving deeper: from the feed to the category list
 * or the automated sub-feed, from the category list to the sub-feed, from the shopping list
 * overview to its detail, and from the profile to the cookbook detail. A backward transition is
 * chosen for each reverse move, and every other pair of tags yields null.
 */
package com.solrilia.kitchenstories.ui

import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.backwardTransition
import com.solrilia.kitchenstories.feature.common.util.view.forwardTransition

/**
 * Six root tags, built once and shared by every caller of getRootFragmentTags.
 */
private val rootFragmentTags = listOf(
    FragmentTag.FRAGMENT_FEED_TAG,
    FragmentTag.FRAGMENT_HOW_TO_LIST_TAG,
    FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG,
    FragmentTag.FRAGMENT_PROFILE_TAG,
    FragmentTag.FRAGMENT_SEARCH_OVERVIEW_TAG,
    FragmentTag.FRAGMENT_CATEGORY_LIST_TAG
)

fun getRootFragmentTags(): List<FragmentTag> {
    return rootFragmentTags
}

/**
 * Returns the transition used when navigating from this fragment to [newFragmentTag],
 * or null when no special animation applies.
 */
fun FragmentTag.getFragmentAnimation(newFragmentTag: FragmentTag): FragmentTransition? {
    // Stays null unless a branch below matches, so unlisted pairs get no animation.
    var transition: FragmentTransition? = null
    // Dispatches first on the current fragment, then on the destination; for example, FEED to
    // CATEGORY_LIST gives forwardTransition, while CATEGORY_LIST to FEED gives backwardTransition.
    when (this) {
        FragmentTag.FRAGMENT_FEED_TAG -> {
            when (newFragmentTag) {
                FragmentTag.FRAGMENT_CATEGORY_LIST_TAG -> transition = forwardTransition()
                FragmentTag.FRAGMENT_AUTOMATED_SUB_FEED_TAG -> transition = forwardTransition()
                else -> {}
            }
        }
        FragmentTag.FRAGMENT_CATEGORY_LIST_TAG -> {
            when (newFragmentTag) {
                FragmentTag.FRAGMENT_FEED_TAG -> transition = backwardTransition()
                FragmentTag.FRAGMENT_AUTOMATED_SUB_FEED_TAG -> transition = forwardTransition()
                else -> {}
            }
        }
        // The sub-feed is the deepest of the three feed screens, so both exits from it are
        // backward.
        FragmentTag.FRAGMENT_AUTOMATED_SUB_FEED_TAG -> {
            when (newFragmentTag) {
                FragmentTag.FRAGMENT_FEED_TAG -> transition = backwardTransition()
                FragmentTag.FRAGMENT_CATEGORY_LIST_TAG -> transition = backwardTransition()
                else -> {}
            }
        }
        FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG -> {
            if (newFragmentTag == FragmentTag.FRAGMENT_SHOPPING_LIST_DETAIL_TAG) {
                transition = forwardTransition()
            }
        }
        FragmentTag.FRAGMENT_SHOPPING_LIST_DETAIL_TAG -> {
            if (newFragmentTag == FragmentTag.FRAGMENT_SHOPPING_LIST_OVERVIEW_TAG) {
                transition = backwardTransition()
            }
        }
        FragmentTag.FRAGMENT_PROFILE_TAG -> {
            if (newFragmentTag == FragmentTag.FRAGMENT_COOKBOOK_DETAIL_TAG) {
                transition = forwardTransition()
            }
        }
        FragmentTag.FRAGMENT_COOKBOOK_DETAIL_TAG -> {
            if (newFragmentTag == FragmentTag.FRAGMENT_PROFILE_TAG) {
                transition = backwardTransition()
            }
        }
        else -> {}
    }
    return transition
}
