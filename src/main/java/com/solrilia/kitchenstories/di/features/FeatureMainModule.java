/*
 * An empty module interface with no members or bindings.
 */
package com.solrilia.kitchenstories.di.features;

public interface FeatureMainModule {
}
