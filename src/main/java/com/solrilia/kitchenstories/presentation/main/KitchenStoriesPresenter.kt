/*
 * On each resume, this presenter counts a new visit day when more than a day has passed since the
 * stored timestamp. If the video toggle is on, it then starts a delayed coroutine that opens the
 * survey route once the session timeout has passed. Visit counting reads and writes preferences,
 * and the survey is reached only through the navigator.
 */
package com.solrilia.kitchenstories.presentation.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

/**
 * How long a session runs before the in-app survey opens.
 */
val sessionTimeout = 3.minutes

class KitchenStoriesPresenter(
    private val utilityRepository: UtilityRepositoryApi,
    private val preferences: KitchenPreferencesApi,
    private val featureToggleRepository: FeatureToggleRepositoryApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {


    private fun updateVisitCount() {
        val time = utilityRepository.currentTimeMillis
        // Strictly more than 86,400,000 ms must pass, so a gap of exactly one day adds nothing;
        // the timestamp moves only when a visit is counted, so it marks the start of the counted
        // day, not the last resume.
        if (time - preferences.timeLastSessionFriendsReferral > 1.days.inWholeMilliseconds) {
            preferences.daysVisitedApp = preferences.daysVisitedApp + 1
            preferences.timeLastSessionFriendsReferral = time
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // Visit counting runs on every resume, whether or not the toggle is on.
        updateVisitCount()
        if (featureToggleRepository.isVideoEnabled()) {
            // Each resume launches a new delayed job, so repeated resumes can queue several survey
            // navigations unless the lifecycle scope is cancelled in between.
            lifecycleScope.launch {
                delay(sessionTimeout.inWholeMilliseconds)
                // The navigation is skipped if the coroutine's job is no longer active after the
                // wait.
                if (isActive) {
                    navigator.navigate("common/survey")
                }
            }
        }
    }

}
