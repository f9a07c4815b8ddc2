/*
 * Declares the call that opens a registration screen with a given header. It passes a tracking
 * placement value and an optional integer clearBackStack, which defaults to null.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

interface LoginNavigatorMethods {
    fun showLogin(
        screen: RegistrationScreen,
        header: RegistrationHeader,
        eventPlacement: TrackPropertyValue,
        clearBackStack: Int? = null
    )
}
