/*
 * Declares an empty interface with no members in the feature's di package.
 */
package com.solrilia.kitchenstories.feature.homeconnect.di;

public interface FeatureHomeConnectModule {
}
