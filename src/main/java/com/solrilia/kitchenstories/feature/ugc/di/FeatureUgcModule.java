/*
 * Declares an empty public interface with no members.
 */
package com.solrilia.kitchenstories.feature.ugc.di;

public interface FeatureUgcModule {
}
