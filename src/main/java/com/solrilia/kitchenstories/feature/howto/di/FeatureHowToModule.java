/*
 * Abstract class with no members; its body declares nothing to call or inject.
 */
package com.solrilia.kitchenstories.feature.howto.di;

public abstract class FeatureHowToModule {
}
