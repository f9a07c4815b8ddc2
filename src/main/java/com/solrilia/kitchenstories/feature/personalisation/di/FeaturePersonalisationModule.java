/*
 * An empty abstract class with no members, so it carries no behaviour of its own.
 */
package com.solrilia.kitchenstories.feature.personalisation.di;

public abstract class FeaturePersonalisationModule {
}
