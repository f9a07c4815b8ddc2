/*
 * Abstract class that declares no members, so it is never instantiated directly.
 */
package com.solrilia.kitchenstories.feature.mediaedit.di;

public abstract class FeatureMediaEditModule {
}
