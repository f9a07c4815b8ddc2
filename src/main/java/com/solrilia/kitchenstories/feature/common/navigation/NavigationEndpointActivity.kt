/*
 * Endpoint that opens an activity, optionally together with a fragment class. Two endpoints are
 * equal when both classes match, and a null fragment equals only another null. hashCode is 31
 * times the activity hash plus the fragment hash (0 when there is no fragment), so it agrees with
 * equals.
 */
package com.solrilia.kitchenstories.feature.common.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class NavigationEndpointActivity(
    val activity: Class<out FragmentActivity>,
    val fragment: Class<out Fragment>? = null
) : NavigationEndpoint() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationEndpointActivity) {
            return false
        }
        if (activity != other.activity) {
            return false
        }
        if (fragment != other.fragment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 31 * activity.hashCode() + (fragment?.hashCode() ?: 0)

    override fun toString(): String = "NavigationEndpointActivity(activity=$activity, fragment=$fragment)"
}
