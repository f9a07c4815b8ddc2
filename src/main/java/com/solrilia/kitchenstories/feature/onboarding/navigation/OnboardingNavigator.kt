/*
 * Starts the onboarding activity with no extras and no result code. The safe call skips the start
 * when getActivity() yields null.
 */
package com.solrilia.kitchenstories.feature.onboarding.navigation

import android.content.Intent

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.onboarding.ui.OnboardingActivity

interface OnboardingNavigator : NavigatorMethods {
    fun showOnboarding() {
        getActivity()?.startActivity(Intent(getActivity(), OnboardingActivity::class.java))
    }
}
