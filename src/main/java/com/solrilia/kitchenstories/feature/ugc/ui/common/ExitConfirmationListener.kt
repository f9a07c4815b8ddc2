/*
 * Callbacks a host implements to receive the exit dialog's outcome.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common

interface ExitConfirmationListener {

    fun onExitConfirmed()
    fun onExitCanceled()

}
