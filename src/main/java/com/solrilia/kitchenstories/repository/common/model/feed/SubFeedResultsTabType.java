/*
 * Names the two kinds of sub-feed results tab: KITCHEN_STORIES and COMMUNITY.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

public enum SubFeedResultsTabType {
    KITCHEN_STORIES,
    COMMUNITY,
}
