/*
 * Renders one list row from the presenter's current user state and forwards taps on the row to the
 * presenter. The holder inflates its layout when it is built and reads its label strings from the
 * context at the same time. Its child views are looked up lazily, on first use. Each bind call
 * reads presenter.userData again and shows one of four states: a loaded user, loading, error or
 * logged out. Every branch sets the visibility of the views it relies on, so a recycled holder
 * shows nothing left over from its previous state.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelError
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoading
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoggedOut
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.ui.util.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.ProfilePictureView
import com.solrilia.kitchenstories.ultron.model.user.User

class SettingsOverviewProfileHolder(parent: ViewGroup, val presenter: SettingsOverviewContract.PresenterMethods) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_settings_overview_profile)) {
    /**
     * Each view is found on first access, and the !! throws if the inflated layout has no view
     * with that id.
     */
    private val profilePicture by lazy { itemView.findViewById<ProfilePictureView>(R.id.profile_pic)!! }
    private val profilePicPlaceHolder: View by lazy { itemView.findViewById<ImageView>(R.id.profile_pic_placeholder)!! }
    private val title by lazy { itemView.findViewById<TextView>(R.id.title)!! }
    private val subtitle by lazy { itemView.findViewById<TextView>(R.id.subtitle)!! }
    private val loadingIndicator: View by lazy { itemView.findViewById<ProgressBar>(R.id.loading_indicator)!! }
    /**
     * These strings are resolved once per holder, not on every bind.
     */
    private val editProfileString = itemView.context.getString(R.string.settings_overview_profile_edit)
    private val loggedOutTitleString = itemView.context.getString(R.string.settings_overview_profile_logged_out_title)
    private val loggedOutSubtitleString = itemView.context.getString(R.string.settings_overview_profile_logged_out_subtitle)
    private val tryAgainString = itemView.context.getString(R.string.settings_overview_profile_error_try_again)
    private val connectionErrorString = itemView.context.getString(R.string.error_connection_error)
    private val serverErrorString = itemView.context.getString(R.string.error_retry_later)


    init {
        // The listener is registered once per holder. It only calls the presenter, so the same
        // handler serves whatever state bind later shows.
        itemView.findViewById<View>(R.id.container)!!.setOnClickListener { presenter.onUserProfileClicked() }
    }

    fun bind() {
        // userData is read once into a local, so the smart casts in the branches all apply to the
        // same value.
        when (val userData = presenter.userData) {
            is UserUiModelSuccess -> {
                profilePicture.setUser(userData)
                title.text = userData.username
                subtitle.text = editProfileString
                ViewHelper.makeVisible(title, subtitle)
                // The placeholder and spinner may still be visible from an earlier loading or
                // error bind, so they are hidden here.
                ViewHelper.makeGone(profilePicPlaceHolder, loadingIndicator)
            }
            is UserUiModelLoading -> {
                // The cast gives null the type User?, so the setUser call resolves against a User
                // parameter.
                profilePicture.setUser(null as User?)
                // Title and subtitle keep their old text but are hidden, so only the spinner
                // shows.
                ViewHelper.makeGone(title, subtitle, profilePicPlaceHolder)
                ViewHelper.makeVisible(loadingIndicator)
            }
            is UserUiModelError -> {
                // error code 2 marks a connection problem
                title.text = if (userData.error.hasError(2)) {
                    connectionErrorString
                } else {
                    serverErrorString
                }
                subtitle.text = tryAgainString
                ViewHelper.makeVisible(profilePicPlaceHolder, title, subtitle)
                profilePicture.setUser(null as User?)
                ViewHelper.makeGone(loadingIndicator)
            }
            is UserUiModelLoggedOut -> {
                title.text = loggedOutTitleString
                subtitle.text = loggedOutSubtitleString
                ViewHelper.makeVisible(profilePicPlaceHolder, title, subtitle)
                profilePicture.setUser(null as User?)
                ViewHelper.makeGone(loadingIndicator)
            }
            else -> {}
        }
    }

}
