/*
 * Empty abstract class with no members, so it declares nothing by itself.
 */
package com.solrilia.kitchenstories.feature.shopping.di;

public abstract class FeatureShoppingListModule {
}
