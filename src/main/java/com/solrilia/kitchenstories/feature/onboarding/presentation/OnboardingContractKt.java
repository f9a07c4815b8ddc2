/*
 * Empty final class that declares no fields or methods.
 */
package com.solrilia.kitchenstories.feature.onboarding.presentation;

public final class OnboardingContractKt {
}
