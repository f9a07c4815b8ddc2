package com.solrilia.kitchenstories.feature.onboarding.databinding;

/**
 * A view binding class for an XML layout resource.
 */
public final class OnboardingPageItemWithLoginBinding {
}
