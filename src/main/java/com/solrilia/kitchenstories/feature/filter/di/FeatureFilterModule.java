/*
 * An empty abstract class in the filter feature's injection package.
 */
package com.solrilia.kitchenstories.feature.filter.di;

public abstract class FeatureFilterModule {
}
