/*
 * Maps the exact route "debug/main" to an activity endpoint that opens FramedContainerActivity
 * with DebugModeFragment as its content. Any other route string yields null.
 */
package com.solrilia.kitchenstories.feature.debugmode.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity
import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment

class DebugModeNavigationResolver : NavigationResolver {

    override fun resolve(to: String): NavigationEndpointActivity? {
        return when (to) {
            "debug/main" -> NavigationEndpointActivity(FramedContainerActivity::class.java, DebugModeFragment::class.java)
            else -> null
        }
    }
}
