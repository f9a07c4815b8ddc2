/*
 * Callbacks for the two answers an exit confirmation dialog reports.
 */
package com.solrilia.kitchenstories.feature.common.dialog

interface ExitConfirmationListener {

    fun onExitConfirmed()

    fun onExitDeclined()

}
