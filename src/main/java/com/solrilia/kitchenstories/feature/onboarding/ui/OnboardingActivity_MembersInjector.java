package com.solrilia.kitchenstories.feature.onboarding.ui;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class OnboardingActivity_MembersInjector {
}
