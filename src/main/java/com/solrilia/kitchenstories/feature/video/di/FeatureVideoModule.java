/*
 * Declares an empty abstract class with no members in this package.
 */
package com.solrilia.kitchenstories.feature.video.di;

public abstract class FeatureVideoModule {
}
