/*
 * Presenter for the second newsletter opt-in dialog. When the lifecycle it observes reaches
 * ON_CREATE, it stores HAS_SEEN in preferences. Confirming turns on marketing opt-in through the
 * user repository and posts a tracking event. Aborting only posts an event and changes no stored
 * state.
 */
package com.solrilia.kitchenstories.feature.common.presentation.newsletter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.repository.common.model.settings.SecondNewsletterOptInState
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.tracking.TrackingApi

class SecondNewsletterOptInPresenter(private val userRepository: UserRepositoryApi, private val preferences: KitchenPreferencesApi,
                                      private val navigator: NavigatorMethods, override val tracking: TrackingApi) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * Runs only if this presenter is registered as a lifecycle observer; the seen state is then
     * written whether or not the user later confirms or aborts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifecycleCreate() {
        //remember that the user has seen this dialog
        preferences.secondsNewsletterOptInState = SecondNewsletterOptInState.HAS_SEEN
    }

    fun confirmNewsletterOptIn() {
        // Only the opt-in flag changes here; the seen state was already stored on create.
        userRepository.setMarketingOptIn(true)

        //track event
        TrackEventLegacy.event("BUTTON_CONFIRM_NEWSLETTER_REMINDER").post()
    }

    fun abortNewsletterOptIn() {
        //track event
        TrackEventLegacy.event("BUTTON_ABORT_NEWSLETTER").post()
    }
}
