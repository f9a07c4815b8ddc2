/*
 * Abstract class with no members, so it declares nothing and cannot be instantiated directly.
 */
package com.solrilia.kitchenstories.feature.settings.di;

public abstract class FeatureSettingsModule {
}
