/*
 * Drives the settings overview list and reacts to taps on its rows. It builds a fixed row list
 * once, serves it through getItemCount and getItem, and leaves the trailing log-out row out of the
 * count when no user is logged in. obtainUserData subscribes to the user service and then triggers
 * a load. Each emitted model replaces userData, refreshes the view, reports errors, and tells the
 * view when the logged-in state flips. Row and profile taps go to view navigation, the share
 * manager or the user service.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.os.Build
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelError
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoggedOut
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.base.util.APILevelHelper
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewItemType.*
import com.solrilia.kitchenstories.service.api.UserService
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager
import javax.inject.Inject

class SettingsOverviewPresenter : BasePresenterImpl<SettingsOverviewContract.ViewMethods>(), SettingsOverviewContract.PresenterMethods {

    @Inject
    lateinit var shareManager: ShareManager
    @Inject
    lateinit var userService: UserService

    override var userData: UserUiModel? = null

    /**
     * Built on first access and never changed afterwards. The log-out item must stay last, because
     * getItemCount hides it by trimming the final entry.
     */
    private val settingsOverviewItems by lazy {
        mutableListOf<SettingsOverviewListItem>().apply {
            add(SettingsOverviewUserProfileItem())
            add(SettingsOverviewSeparatorItem())
            add(SettingsOverviewHeaderItem(R.string.settings_overview_title_system))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_languages, R.string.settings_header_languages, LANGUAGE))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_measurements, R.string.settings_header_measurements, MEASUREMENTS))
            // The autoplay row is added only when APILevelHelper.isAPILevelMinimal accepts
            // LOLLIPOP, so the list has 14 or 13 entries.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                add(SettingsOverviewItem(R.drawable.vec_icon_settings_autoplay, R.string.settings_video_playback_header, VIDEO_AUTOPLAY))
            }
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_notifications, R.string.settings_push_notification_title, NOTIFICATIONS))
            add(SettingsOverviewSeparatorItem())
            add(SettingsOverviewHeaderItem(R.string.settings_overview_title_more))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_about_us, R.string.navigation_about_us, ABOUT_US))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_feedback, R.string.MENU_FEEDBACK, FEEDBACK))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_share, R.string.settings_invite_friends_title, SHARE))
            add(SettingsOverviewItem(R.drawable.vec_icon_settings_legal_info, R.string.settings_item_legal_info_title, LEGAL_INFO))
            add(SettingsOverviewLogOutItem())
        }
    }

    /**
     * Logged out, the last entry (the log-out row) is cut off. For example, 14 entries give a
     * count of 13.
     */
    override fun getItemCount(): Int = settingsOverviewItems.size - if (isLoggedIn()) 0 else 1

    /**
     * Returns null when FieldHelper.hasPosition rejects the position.
     */
    override fun getItem(position: Int): SettingsOverviewListItem? = if (FieldHelper.hasPosition(settingsOverviewItems, position)) settingsOverviewItems[position] else null

    /**
     * Null userData counts as logged out, while an error model counts as logged in because it is
     * not UserUiModelLoggedOut.
     */
    override fun isLoggedIn() = userData?.run { this !is UserUiModelLoggedOut } ?: false

    override fun obtainUserData() {
        // The subscription is kept in mDisposables, and loadUserData is requested after it so that
        // results reach onUserDataLoaded.
        mDisposables.add(userService.getUserData().subscribe(this::onUserDataLoaded))
        userService.loadUserData()
    }

    private fun onUserDataLoaded(userUiModel: UserUiModel) {
        // The old state is read before userData is replaced so the two can be compared. For
        // example, going from null to a success model flips false to true.
        val wasLoggedIn = isLoggedIn()
        userData = userUiModel
        view?.updateUserData()
        if (userUiModel is UserUiModelError) {
            view?.showUserLoadedError(userUiModel.error)
        }
        updateLogOutButtonState(wasLoggedIn)
    }

    private fun updateLogOutButtonState(wasLoggedIn: Boolean) {
        // The view is told only on a change. Going from success to error stays logged in, so no
        // call is made.
        if (wasLoggedIn != isLoggedIn()) {
            view?.updateLogOutButtonState(isLoggedIn())
        }
    }

    override fun logOut() {
        userService.logOut()
    }

    override fun onSettingsItemClicked(item: SettingsOverviewItem) {
        // LANGUAGE, MEASUREMENTS, VIDEO_AUTOPLAY and NOTIFICATIONS fall through to
        // openSettingsDetail.
        when (item.type) {
            ABOUT_US -> view?.openAboutUs()
            FEEDBACK -> openApplicationFeedback()
            SHARE -> openShareApp()
            LEGAL_INFO -> view?.openLegalInfo()
            else -> view?.openSettingsDetail(item)
        }
    }

    override fun onUserProfileClicked() {
        // A null userData falls to the else branch, and the as? cast then passes null to
        // openUserProfile. Only a UserUiModelSuccess is passed through unchanged.
        userData.let {
            when (it) {
                is UserUiModelError -> retryLoading()
                is UserUiModelLoggedOut -> view?.openLoginActivity()
                else -> view?.openUserProfile(it as? UserUiModelSuccess)
            }
        }
    }

    private fun retryLoading() {
        userService.loadUserData()
    }

    private fun openApplicationFeedback() {
        shareManager.applicationFeedback()
    }

    private fun openShareApp() {
        shareManager.tellFriend()
    }

}
