/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.solrilia.kitchenstories.feature.cookbooks.di;

public abstract class FeatureCookbooksModule {
}
