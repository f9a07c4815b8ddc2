/*
 * Declares a single call, with no arguments, that opens the settings overview.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface SettingsNavigatorMethods {
    fun showSettingsOverview()
}
