/*
 * Maps the route string "report/abuse" to an endpoint that hosts ReportAbuseFragment inside
 * FramedContainerActivity; every other route resolves to null.
 */
package com.solrilia.kitchenstories.feature.report.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity
import com.solrilia.kitchenstories.feature.report.ui.ReportAbuseFragment

class ReportNavigationResolver : NavigationResolver {

    /**
     * Matching is exact and case-sensitive, so a trailing slash or a query suffix falls through to
     * null.
     */
    override fun resolve(to: String): NavigationEndpointActivity? = when (to) {
        "report/abuse" -> NavigationEndpointActivity(
            FramedContainerActivity::class.java,
            ReportAbuseFragment::class.java
        )

        else -> null
    }

    companion object
}
