/*
 * Shows one settings page as a list whose rows come from a presenter built for the
 * SettingsOverviewItemType passed in the launch intent. The presenter is created from that extra
 * and injected, then onCreate wires a SettingsDetailAdapter backed by the same presenter into the
 * recycler view. Each onResume and each language change redraw the whole list, and back navigation
 * restarts the feed when the presenter reports a language change.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.event.TrackEventBuilder
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity
import com.solrilia.kitchenstories.mvp.feed.FeedActivity
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewItemType
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView
import com.solrilia.kitchenstories.ui.dialog.StandardDialog

class SettingsDetailActivity : BaseViewActivity<SettingsDetailContract.PresenterMethods>(), TrackEvent.TrackablePage, SettingsDetailContract.ViewMethods {

    private val recyclerView: RecyclerView by lazy { findViewById<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)!!.getRecyclerView() }
    private var adapter: SettingsDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    override fun createPresenterInstance(): SettingsDetailContract.PresenterMethods {
        // Requires the extra set by launch(); if the extra is missing, this cast throws.
        val settingsItemType = intent.getSerializableExtra(EXTRA_SETTINGS_ITEM_TYPE) as SettingsOverviewItemType
        return SettingsDetailPresenter(settingsItemType).apply {
            baseActivityComponent.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_with_toolbar)
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)
        initPage(2, presenter.getSettingsTitle())

        adapter = SettingsDetailAdapter(presenter)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows on every resume, so the list shows the presenter's current values
        // whenever the user returns to this screen.
        updateList()
    }

    override fun onBackPressed() {
        // After a language switch the feed is relaunched instead of popping back, with a fade
        // rather than a slide.
        if (presenter.languageHasChanged) {
            FeedActivity.launch(this)
            overridePendingTransition(R.anim.do_not_move_with_fade_in, R.anim.do_not_move_with_fade_out)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity drops its references to the adapter and
        // the layout manager.
        adapter = null
        layoutManager = null
        super.onDestroy()
    }

    override fun onUpdateLanguage() {
        setTitle(presenter.getSettingsTitle())
        updateList()
        // Also rebuilds the options menu, so its text is recreated for the new language.
        invalidateOptionsMenu()
    }

    override fun updateList() {
        adapter?.notifyDataSetChanged()
    }

    override fun getPageName(): String = "PAGE_SETTINGS"

    override fun addTrackingInformation(event: TrackEvent): TrackEventBuilder = event

    companion object {
        /**
         * Entry point for this screen; it stores the item type under the extra that
         * createPresenterInstance reads.
         */
        fun launch(context: Context, settingsItemType: SettingsOverviewItemType) {
            val intent = Intent(context, SettingsDetailActivity::class.java).apply {
                putExtra(EXTRA_SETTINGS_ITEM_TYPE, settingsItemType)
            }
            context.startActivity(intent)
        }
    }

    override fun openNotificationsDisabledDialog(dialogBodyText: Int, dialogType: StandardDialog.StandardDialogType) {
        StandardDialog.launch(supportFragmentManager, dialogType, R.string.notifications_disabled_dialog_headline, dialogBodyText,
            R.string.dialog_open_settings, R.string.dialog_abort_open_settings)
    }
}
