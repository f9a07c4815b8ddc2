/*
 * Empty abstract class that declares no members of its own.
 */
package com.solrilia.kitchenstories.feature.search.di;

public abstract class FeatureSearchModule {}
