/*
 * Shows the settings of one overview item type as a vertical list and passes user actions between
 * that list, a confirmation dialog and a presenter. The presenter comes from
 * PresenterInjectionDelegate, whose setup block copies the selected item type from the launching
 * intent onto it. onCreate builds the adapter around the presenter. The list is rebound on resume,
 * after a dialog's primary action and when settings are reloaded. Back navigation takes a
 * presenter-driven path with its own transitions when the presenter reports a language change.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener
import com.solrilia.kitchenstories.feature.common.extension.ContextLanguageExtensions
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.DarkModeChangeExtensionsKt
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.databinding.ActivityListWithToolbarBinding
import com.solrilia.kitchenstories.feature.settings.presentation.detail.PresenterMethods
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailPresenter
import com.solrilia.kitchenstories.feature.settings.presentation.detail.ViewMethods
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType
import androidx.core.app.ActivityCompat

class SettingsDetailActivity : BaseToolbarActivity(), ViewMethods, StandardDialogFragmentListener {
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, SettingsDetailPresenter::class.java) {
        // The launching intent must carry a SettingsOverviewItemType under this key; if the extra
        // is missing, the cast to the non-null type fails.
        it.selectedType = intent.getSerializableExtra("EXTRA_SETTINGS_ITEM_TYPE") as SettingsOverviewItemType
    }
    /**
     * Inflated on first access; onCreate, the toolbar getter and the contentView and timerView
     * lazies all read this one instance, so they share the same views.
     */
    private val binding by lazy { ActivityListWithToolbarBinding.inflate(layoutInflater) }
    override fun getToolbarView(): View = binding.toolbar
    override val contentView: View by lazy { binding.coordinatorLayout }
    override val timerView: TimerView by lazy { binding.timerView }
    /**
     * Null before onCreate and again after onDestroy; refreshList tolerates both states.
     */
    private var adapter: SettingsDetailAdapter? = null

    override fun reloadSettings() {
        ContextLanguageExtensions.createLocalizedContext(applicationContext)
        // Recreation is only requested here, so the following lines still update the title, list
        // and options menu of this instance.
        ActivityCompat.recreate(this)
        setTitle(presenter.getHeaderTitle())
        refreshList()
        invalidateOptionsMenu()
    }

    /**
     * Display an action confirmation dialog.
     */
    override fun showConfirmDialog(@StringRes title: Int, requestTag: String) {
        // Only the title and the request tag vary per call; the other dialog texts are fixed
        // resources.
        StandardDialogFragment.Companion.show(
            supportFragmentManager,
            R.string.l,
            title,
            R.string.e,
            R.string.d,
            requestTag
        )
    }

    /**
     * Apply the selected dark mode setting.
     *
     * @param darkModeSetting The user selected dark mode setting.
     */
    override fun applyDarkMode(darkModeSetting: DarkModeSetting) {
        DarkModeChangeExtensionsKt.applyDarkModeSetting(darkModeSetting)
    }

    /**
     * Refreshes the list.
     *
     * @param requestTag identifier for the method invocation.
     */
    override fun onPrimaryAction(requestTag: String?) {
        refreshList()
    }

    /**
     * Passes the secondary action on to the presenter.
     *
     * @param requestTag identifier for the method invocation.
     */
    override fun onSecondaryAction(requestTag: String?) {
        // The tag may be null and is handed to the presenter unchanged.
        presenter.handleNotificationAction(requestTag)
    }

    /**
     * Refresh list of shown items.
     */
    override fun refreshList() {
        // Rebinds every row at once; does nothing while the adapter field is null.
        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // A changed language gives back navigation to the presenter instead of the default back
        // handling, and each branch plays its own pair of transition animations.
        if (presenter.hasLanguageChanged()) {
            presenter.navigateBack()
            overridePendingTransition(R.anim.h, R.anim.i)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.b, R.anim.f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.c, R.anim.e)
        setTitle(presenter.getHeaderTitle())
        // Kept in a field so refreshList and onDestroy can reach it after setup.
        adapter = SettingsDetailAdapter(presenter)
        binding.recyclerView.recyclerView.adapter = adapter
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so any later refreshList call does nothing.
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows each time the activity comes back to the foreground.
        refreshList()
    }
}
