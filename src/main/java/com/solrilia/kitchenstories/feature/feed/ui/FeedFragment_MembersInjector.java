/*
 * Sets the fragment's public A/B testing manager field, which must happen before the fragment
 * first shows modules.
 */
package com.solrilia.kitchenstories.feature.feed.ui;

import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi;

public final class FeedFragment_MembersInjector {
    public static void injectAbTestingManager(FeedFragment instance,
                                              ABTestingManagerApi abTestingManager) {
        instance.abTestingManager = abTestingManager;
    }
}
