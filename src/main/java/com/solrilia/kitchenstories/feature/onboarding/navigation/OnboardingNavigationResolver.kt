/*
 * Maps a navigation route string to an activity endpoint: only the exact ONBOARDING_ROUTE value
 * resolves, to OnboardingActivity, and any other string gives null.
 */
package com.solrilia.kitchenstories.feature.onboarding.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.onboarding.ui.OnboardingActivity

class OnboardingNavigationResolver : NavigationResolver {

    override fun resolve(to: String): NavigationEndpointActivity? =
        when (to) {
            ONBOARDING_ROUTE -> NavigationEndpointActivity(OnboardingActivity::class.java)
            else -> null
        }

    companion object {
        private const val ONBOARDING_ROUTE = "onboarding/main"
    }
}
