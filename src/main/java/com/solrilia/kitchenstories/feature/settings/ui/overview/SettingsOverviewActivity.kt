/*
 * Shows the settings overview as a vertical list inside a toolbar screen and reports loading and
 * error states through snack bars. The presenter comes from PresenterInjectionDelegate with this
 * activity as its view, and it pushes rows into showItems. The first showItems call builds the
 * adapter and layout manager; later calls only hand over the new list. One lazily inflated binding
 * backs the toolbar, content, timer and list views, and onCreate makes its root the content view.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.databinding.ActivityListWithToolbarBinding
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods
import com.solrilia.kitchenstories.feature.settings.presentation.overview.SettingsOverviewPresenter
import com.solrilia.kitchenstories.feature.settings.presentation.overview.ViewMethods

class SettingsOverviewActivity : BaseToolbarActivity(), ViewMethods {

    private val presenter: PresenterMethods
        by PresenterInjectionDelegate(this, { this }, SettingsOverviewPresenter::class.java, null)

    override fun getToolbarView(): View = binding.toolbar

    override val contentView: View by lazy { binding.coordinatorLayout }

    override val timerView: TimerView by lazy { binding.timerView }

    /**
     * Inflated on first access, so the properties declared above can use it; every view reference
     * here reads from this one instance.
     */
    private val binding by lazy { ActivityListWithToolbarBinding.inflate(layoutInflater) }

    /**
     * Null until the first showItems call and cleared again in onDestroy.
     */
    private var adapter: SettingsOverviewAdapter? = null

    override fun showItems(items: List<SettingsOverviewListItem>) {
        // This setup runs once; any later call skips it and only submits the new list to the
        // existing adapter.
        if (adapter == null) {
            adapter = SettingsOverviewAdapter(presenter)
            binding.recyclerView.recyclerView.adapter = adapter
            binding.recyclerView.recyclerView.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        adapter?.submitList(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pairs with the transition in onBackPressed, so the screen comes up from the bottom on
        // open and leaves downward on exit while the screen beneath stays still.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
        setTitle(R.string.navigation_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Only the top and bottom get padding, both from the same dimension, which spaces the
        // first and last rows from the list edges.
        binding.recyclerView.setContentPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.settings_overview_recycler_view_padding),
            0,
            resources.getDimensionPixelSize(R.dimen.settings_overview_recycler_view_padding)
        )
    }

    /**
     * Both the start and the end of loading are reported as snack bars, not as a progress
     * indicator.
     */
    override fun showLoading() = showSnackBar(R.string.settings_overview_loading_snackbar)

    override fun hideLoading() = showSnackBar(R.string.settings_overview_loading_finished_snackbar)

    override fun showError() = showSnackBar(R.string.settings_overview_error_snackbar)

    /** A progress dialog while the subscription is checked; the tag keeps it single. */
    override fun showLogoutDialog() {
        if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
            ProgressDialogFragment().show(supportFragmentManager, "ProgressDialog")
        }
    }

    override fun showRateDialog() {
        (supportFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)?.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so it replaces the default exit animation of the
        // finishing activity.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun onDestroy() {
        // Drops the reference to the adapter, which was built with the presenter, before the
        // activity is torn down.
        adapter = null
        super.onDestroy()
    }
}
