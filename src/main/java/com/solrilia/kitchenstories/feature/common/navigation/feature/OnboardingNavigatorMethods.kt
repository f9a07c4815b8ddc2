/*
 * Declares a single call, with no arguments, that opens onboarding.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface OnboardingNavigatorMethods {
    fun showOnboarding()
}
