/*
 * Empty abstract holder type in the common feature's dependency-injection package.
 */
package com.solrilia.kitchenstories.feature.common.di;

public abstract class FeatureCommonModule {
}
