/*
 * Shows the settings overview in a vertical RecyclerView. The list rows, the row count and the
 * click handling all come from a presenter that the activity shares with the adapter. The
 * presenter calls back into the view methods to open other screens, refresh the user row, show
 * errors, and add or remove the last row. User data is requested again on every resume. The entry
 * animation and the back behaviour depend on whether the screen was launched from the navigation
 * drawer.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.event.ErrorEvent
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity
import com.solrilia.kitchenstories.mvp.setting.legalinfo.LegalInfoActivity
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailActivity
import com.solrilia.kitchenstories.mvp.user.EditProfileActivity
import com.solrilia.kitchenstories.ui.about.AboutUsActivity
import com.solrilia.kitchenstories.ui.base.BaseActivity
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView
import com.solrilia.kitchenstories.ui.signup.LoginActivity
import com.solrilia.kitchenstories.ui.util.SnackbarHelper

class SettingsOverviewActivity : BaseViewActivity<SettingsOverviewContract.PresenterMethods>(), SettingsOverviewContract.ViewMethods {
    /**
     * Both lazy lookups read the same view and work only after setContentView has run; the !!
     * throws if the layout has no view with that id.
     */
    private val recyclerView by lazy { findViewById<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)!!.recyclerView }
    private val emptyStateRecyclerView by lazy { findViewById<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)!! }

    /**
     * True only when the launch intent carries the extra that launchFromNavDrawer sets; it picks
     * the entry animation and the back behaviour.
     */
    private var openedFromNavDrawer = false

    private var adapter: SettingsOverviewAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * The presenter gets its dependencies injected before it is returned, so it is ready when the
     * base class first uses it.
     */
    override fun createPresenterInstance(): SettingsOverviewContract.PresenterMethods {
        val presenter = SettingsOverviewPresenter()
        baseActivityComponent.inject(presenter)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_with_toolbar)
        initPage(2, R.string.navigation_settings)

        // Any other launch, with no extra or with a different value, counts as not opened from the
        // drawer.
        openedFromNavDrawer = intent.getStringExtra("extra_open_from") == "NAV"
        if (openedFromNavDrawer) {
            // highlight the settings entry in the navigation drawer
            setNavigationSelection(10)
        } else {
            // Slides the screen in from the bottom; onBackPressed plays the matching slide out
            // when this path was taken.
            overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
        }

        // The adapter reads every row from this same presenter, so the presenter is the one source
        // of list data.
        adapter = SettingsOverviewAdapter(presenter)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sets only the top and bottom padding; the left and right padding stay zero.
        emptyStateRecyclerView.updateRecyclerViewPadding(0,
                resources.getDimensionPixelSize(R.dimen.settings_overview_recycler_view_padding),
                0,
                resources.getDimensionPixelSize(R.dimen.settings_overview_recycler_view_padding))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the edit profile screen carrying a message to show
        if (requestCode == 542 && resultCode == RESULT_OK && data != null && data.hasExtra("activity_result_ep_message")) {
            SnackbarHelper.show(this as BaseActivity, data.getStringExtra("activity_result_ep_message"))
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the profile or login screens requests fresh user
        // data.
        presenter.obtainUserData()
    }

    override fun onBackPressed() {
        // The order matters: an open drawer is closed first. A drawer launch then moves to another
        // drawer entry instead of finishing. Only in the remaining case does the screen finish
        // with the slide-out animation.
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment?.isDrawerOpen == true) {
            mNavigationDrawerFragment?.closeDrawer()
        } else if (openedFromNavDrawer) {
            mNavigationDrawerFragment?.selectItem(2, true)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
        }
    }

    override fun onDestroy() {
        // Drops the adapter and layout manager references before the base teardown runs.
        adapter = null
        layoutManager = null
        super.onDestroy()
    }

    override fun openSettingsDetail(item: SettingsOverviewItem) {
        SettingsDetailActivity.launch(this, item.type)
    }

    override fun openAboutUs() {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    override fun openLegalInfo() {
        startActivity(Intent(this, LegalInfoActivity::class.java))
    }

    override fun updateUserData() {
        // Only position 0 is rebound, using whatever item the presenter holds at that position.
        adapter?.notifyItemChanged(0)
    }

    override fun showUserLoadedError(errorEvent: ErrorEvent) {
        // Error code 2 shows the connection message; any other error shows the retry-later
        // message.
        val errorMessage = if (errorEvent.hasError(2)) {
            R.string.error_connection_error
        } else {
            R.string.error_retry_later
        }

        SnackbarHelper.show(this as BaseActivity, errorMessage)
    }

    override fun openUserProfile(userData: UserUiModelSuccess?) {
        EditProfileActivity.launchForResult(this as Activity)
    }

    override fun openLoginActivity() {
        LoginActivity.start(this, LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SIGNUP)
    }

    /**
     * The presenter's count must already reflect the change before this is called. On log in with
     * 8 rows, the new last row is at index 7. On log out, the count drops to 7, so index 7 (the
     * old last row) is removed.
     */
    override fun updateLogOutButtonState(loggedIn: Boolean) {
        if (loggedIn) {
            adapter?.notifyItemInserted(presenter.getItemCount() - 1)
        } else {
            adapter?.notifyItemRemoved(presenter.getItemCount())
        }
    }

    companion object {
        @JvmStatic
        fun launchFromNavDrawer(context: Context) {
            // Sets the extra that onCreate compares against "NAV" to decide openedFromNavDrawer.
            val intent = Intent(context, SettingsOverviewActivity::class.java).apply {
                putExtra("extra_open_from", "NAV")
            }
            context.startActivity(intent)
        }
    }
}
