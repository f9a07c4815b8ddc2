/*
 * Declares a single call, with no arguments, that opens debug mode.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface DebugModeNavigatorMethods {
    fun showDebugMode()
}
