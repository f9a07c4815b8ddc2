/*
 * Empty abstract holder class for the feed feature's dependency wiring.
 */
package com.solrilia.kitchenstories.feature.feed.di;

public abstract class FeatureFeedModule {
}
