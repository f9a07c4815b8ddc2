/*
 * Abstract class with no members, holding no bindings of its own.
 */
package com.solrilia.kitchenstories.feature.onboarding.di;

public abstract class FeatureOnboardingModule {
}
