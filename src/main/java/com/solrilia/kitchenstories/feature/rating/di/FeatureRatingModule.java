/*
 * Empty abstract holder class; it declares no members or bindings.
 */
package com.solrilia.kitchenstories.feature.rating.di;

public abstract class FeatureRatingModule {
}
