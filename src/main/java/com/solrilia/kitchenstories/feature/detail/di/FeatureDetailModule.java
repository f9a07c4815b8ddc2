/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package com.solrilia.kitchenstories.feature.detail.di;

public abstract class FeatureDetailModule {

}
