/*
 * Declares both sides of the settings overview screen. The view takes navigation commands and
 * updates for user data, load errors and the log-out button. The presenter gives the rows as a
 * count plus a lookup by position, and handles clicks, user loading and logout.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import com.solrilia.kitchenstories.base.event.ErrorEvent
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract

/**
 * MVP contract between the settings overview screen, its rows and its presenter.
 */
interface SettingsOverviewContract {

    interface ViewMethods : BaseContract.BaseViewMethods {
        fun openSettingsDetail(item: SettingsOverviewItem)

        fun openAboutUs()

        fun openLegalInfo()

        fun updateUserData()

        fun showUserLoadedError(errorEvent: ErrorEvent)

        fun openUserProfile(userData: UserUiModelSuccess?)

        fun openLoginActivity()

        fun updateLogOutButtonState(loggedIn: Boolean)
    }

    interface PresenterMethods : BaseContract.BasePresenterMethods<ViewMethods> {
        var userData: UserUiModel?

        fun getItemCount(): Int

        /**
         * Can return null, so code binding a row must handle a position that has no entry.
         */
        fun getItem(position: Int): SettingsOverviewListItem?

        fun isLoggedIn(): Boolean

        fun obtainUserData()

        fun logOut()

        fun onSettingsItemClicked(item: SettingsOverviewItem)

        fun onUserProfileClicked()
    }
}
