/*
 * Drives Google Play in-app updates for a BaseActivity. checkForUpdates collects the Play Core
 * update flow and, for each state, starts an immediate or flexible update, shows a pending
 * snackbar, or offers to install a finished download. Version staleness picks the update type, and
 * a timestamp in preferences limits flexible prompts to one per week. The host activity must pass
 * its activity results to onUpdateResult, which uses the two request codes to report failures.
 */
package com.solrilia.kitchenstories.feature.common.util

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.dialog.InAppUpdateFailedDialogFragment
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.android.play.core.ktx.AppUpdateResult

class InAppUpdateHandler(
    private val preferences: KitchenPreferencesApi,
    private val utilityRepository: UtilityRepositoryApi,
) : InAppUpdateHandlerApi {

    override fun checkForUpdates(activity: BaseActivity) {
        // Checks run only when utilityRepository.isDarkMode is true.
        if (!utilityRepository.isDarkMode) return
        // If creating the manager or its flow throws, the check is dropped silently.
        val updateStates = try {
            AppUpdateManagerFactory.create(activity).requestUpdateFlow()
        } catch (error: Throwable) {
            return
        }
        // Collection runs only while the activity is at least started. runCatching ends it quietly
        // if the flow fails.
        activity.lifecycleScope.launchWhenStarted {
            // This flag is local to one call, so repeated InProgress states show the pending
            // snackbar only once per check.
            var updatePendingShown = false
            runCatching {
                updateStates.collect { state ->
                    when (state) {
                        is AppUpdateResult.Available -> launchUpdateFlow(activity, state)
                        is AppUpdateResult.InProgress -> if (!updatePendingShown) {
                            activity.showSnackBar(R.string.P, Snackbar.LENGTH_INDEFINITE)
                            updatePendingShown = true
                        }

                        is AppUpdateResult.Downloaded -> onAppUpdateDownloaded(activity, state)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * For an immediate update, any non-OK result, cancellation included, shows the failure dialog.
     * A flexible update reacts only to the failure code, with a snackbar whose action reruns
     * checkForUpdates.
     */
    override fun onUpdateResult(activity: BaseActivity, requestCode: Int, resultCode: Int) {
        when {
            requestCode == UPDATE_REQUEST_CODE_IMMEDIATE && resultCode != Activity.RESULT_OK -> {
                activity.lifecycleScope.launchWhenStarted {
                    InAppUpdateFailedDialogFragment().show(
                        activity.supportFragmentManager,
                        "InAppUpdateFailedDialog",
                    )
                }
            }

            requestCode == UPDATE_REQUEST_CODE_FLEXIBLE && resultCode == RESULT_IN_APP_UPDATE_FAILED -> {
                activity.lifecycleScope.launchWhenStarted {
                    activity.showSnackBar(
                        R.string.N,
                        actionTextRes = R.string.O,
                        action = { checkForUpdates(activity) }
                    )
                }
            }
        }
    }

    /**
     * The indefinite snackbar stays until its action is tapped. The action calls completeUpdate in
     * a coroutine and ignores any failure.
     */
    private fun onAppUpdateDownloaded(activity: BaseActivity, state: AppUpdateResult.Downloaded) {
        activity.showSnackBar(R.string.M, Snackbar.LENGTH_INDEFINITE, actionTextRes = R.string.Q, action = {
            activity.lifecycleScope.launch {
                runCatching { state.completeUpdate() }
            }
        })
    }

    private fun launchUpdateFlow(activity: BaseActivity, state: AppUpdateResult.Available) {
        runCatching {
            // The order of checks matters. With 6 stale days and both types allowed, the immediate
            // update wins. Errors from starting an update are swallowed.
            when {
                isImmediateUpdateDue(state.updateInfo) ->
                    state.startImmediateUpdate(activity, UPDATE_REQUEST_CODE_IMMEDIATE)
                isFlexibleUpdateDue(state.updateInfo) -> {
                    // The timestamp is written before starting, so even a failed start blocks
                    // flexible prompts for a week.
                    preferences.lastFlexibleUpdatePromptTimestamp = System.currentTimeMillis()
                    state.startFlexibleUpdate(activity, UPDATE_REQUEST_CODE_FLEXIBLE)
                }
                // an immediate update that was already started is resumed
                state.updateInfo.updateAvailability() == UPDATE_AVAILABILITY_DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
                    state.startImmediateUpdate(activity, UPDATE_REQUEST_CODE_IMMEDIATE)
            }
        }
    }

    /**
     * An immediate update is due once the installed version is stale enough
     * and that update type is allowed
     */
    private fun isImmediateUpdateDue(updateInfo: AppUpdateInfo): Boolean {
        // A null staleness counts as 0 days, which never reaches the threshold.
        val isStalenessEnough = (updateInfo.clientVersionStalenessDays() ?: 0) >= IMMEDIATE_UPDATE_STALENESS
        val isImmediateUpdateAllowed = updateInfo.isUpdateTypeAllowed(UPDATE_TYPE_IMMEDIATE)
        return isStalenessEnough && isImmediateUpdateAllowed
    }

    /**
     * A flexible update is due once the installed version is stale enough, that update type is allowed
     * and the last flexible update prompt is more than a week ago
     */
    private fun isFlexibleUpdateDue(updateInfo: AppUpdateInfo): Boolean {
        val isUpdateStale = (updateInfo.clientVersionStalenessDays() ?: 0) >= FLEXIBLE_UPDATE_STALENESS
        val isFlexibleUpdateAllowed = updateInfo.isUpdateTypeAllowed(UPDATE_TYPE_FLEXIBLE)
        // The week is 7*24*60*60*1000 = 604,800,000 ms. A prompt 8 days ago (691,200,000 ms)
        // passes; one 6 days ago does not.
        val isMinimumTimePassed =
            System.currentTimeMillis() - preferences.lastFlexibleUpdatePromptTimestamp > 7 * 24 * 60 * 60 * 1000L
        return isUpdateStale && isFlexibleUpdateAllowed && isMinimumTimePassed
    }

    companion object {
        /**
         * Separate codes let onUpdateResult tell which update type a result belongs to.
         */
        private const val UPDATE_REQUEST_CODE_IMMEDIATE = 3333
        private const val UPDATE_REQUEST_CODE_FLEXIBLE = 3334

        /**
         * These match Play Core's ActivityResult, AppUpdateType and UpdateAvailability values.
         */
        private const val RESULT_IN_APP_UPDATE_FAILED = 1
        private const val UPDATE_TYPE_FLEXIBLE = 0
        private const val UPDATE_TYPE_IMMEDIATE = 1
        private const val UPDATE_AVAILABILITY_DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3

        /**
         * Thresholds are in days. At 3 or 4 stale days, only a flexible update can be due.
         */
        private const val IMMEDIATE_UPDATE_STALENESS = 5
        private const val FLEXIBLE_UPDATE_STALENESS = 3
    }
}
