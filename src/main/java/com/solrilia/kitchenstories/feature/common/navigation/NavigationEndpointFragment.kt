/*
 * Endpoint that shows a fragment class, added to the back stack by default. Equality needs the
 * same class and the same flag. hashCode is 31 times the class hash plus 1 when the flag is set,
 * so the two variants of one fragment hash one apart.
 */
package com.solrilia.kitchenstories.feature.common.navigation

import androidx.fragment.app.Fragment

class NavigationEndpointFragment(
    val fragment: Class<out Fragment>,
    val addToBackStack: Boolean = true
) : NavigationEndpoint() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationEndpointFragment) {
            return false
        }
        if (fragment != other.fragment) {
            return false
        }
        if (addToBackStack != other.addToBackStack) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 31 * fragment.hashCode() + if (addToBackStack) 1 else 0

    override fun toString(): String = "NavigationEndpointFragment(fragment=$fragment, addToBackStack=$addToBackStack)"
}
