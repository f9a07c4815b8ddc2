/*
 * An empty interface that declares no members of its own.
 */
package com.solrilia.kitchenstories.feature.recipemanager.di;

public interface FeatureRecipeManagerModule {
}
