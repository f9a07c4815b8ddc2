package com.solrilia.kitchenstories.tracking.events

import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.constants.Event

/**
 * Events of the own profile's edit screens: the picture and the account deletion dialog.
 */
class ProfileTrackEvent {
    companion object {
        fun imageClicked() = TrackEvent(name = Event.BUTTON_UPLOAD_PICTURE)
        fun deleteAccountCancelled() = TrackEvent(name = Event.BUTTON_PROFILE_DELETE_CANCEL)
        fun deleteAccountConfirmed() = TrackEvent(name = Event.BUTTON_PROFILE_DELETE_CONFIRM)
    }
}
