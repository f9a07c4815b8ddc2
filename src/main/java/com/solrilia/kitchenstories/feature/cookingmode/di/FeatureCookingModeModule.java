/*
 * An abstract class with no members, so it holds no state and has no behaviour.
 */
package com.solrilia.kitchenstories.feature.cookingmode.di;

public abstract class FeatureCookingModeModule {

}
