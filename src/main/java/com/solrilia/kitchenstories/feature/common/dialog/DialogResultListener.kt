package com.solrilia.kitchenstories.feature.common.dialog

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult

/**
 * This listener provides a common way to handle actions as an result of a dialog interaction.
 *
 */
interface DialogResultListener {

    /**
     * Upcoming button actions from the dialog will be passed to this method.
     * TODO can we think of a Either<Result, Throwable> implementation and let the listener decide how to handle results/failure?
     *
     * @param result The given result
     */
    fun onDialogResult(result: NavigationResult)

}
