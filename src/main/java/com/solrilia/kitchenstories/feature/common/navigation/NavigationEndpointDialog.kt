package com.solrilia.kitchenstories.feature.common.navigation

import androidx.fragment.app.DialogFragment

/**
 * A dialog to show over the current screen. Value equality over the dialog class.
 */
class NavigationEndpointDialog(val dialogClass: Class<out DialogFragment>) : NavigationEndpoint() {
    override fun equals(other: Any?): Boolean = other is NavigationEndpointDialog && dialogClass == other.dialogClass

    override fun hashCode(): Int = dialogClass.hashCode()

    override fun toString(): String = "NavigationEndpointDialog(dialogClass=$dialogClass)"
}
