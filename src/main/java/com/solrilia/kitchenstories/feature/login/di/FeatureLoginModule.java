/*
 * Declares an empty abstract class with no members of its own.
 */
package com.solrilia.kitchenstories.feature.login.di;

public abstract class FeatureLoginModule {
}
