/*
 * Abstract class with no members, so it carries no state or behaviour.
 */
package com.solrilia.kitchenstories.feature.debugmode.di;

public abstract class FeatureDebugModeModule {
}
