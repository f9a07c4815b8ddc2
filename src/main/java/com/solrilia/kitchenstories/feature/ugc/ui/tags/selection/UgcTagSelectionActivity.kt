/*
 * Shows every tag for one UgcTagType, read from the launching intent, as a vertical list of
 * selectable items. The presenter is built by PresenterInjectionDelegate, which gives it the tag
 * type and this activity as its view, and it then drives the screen through showTitle and
 * showTags. The adapter is created on the first showTags call and is handed the presenter. The
 * toolbar menu item forwards to the presenter's onDoneClicked, and both entering and leaving the
 * screen set their own pending transitions.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags.selection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.setKeepScreenOn
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcTagSelectionBinding
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagType
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionItem
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionPresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.ViewMethods
import com.google.android.material.appbar.MaterialToolbar

/**
 * This is an activity. All tags regarding the selected ugc type are rendered in a
 * selectable list.
 */
class UgcTagSelectionActivity : BaseToolbarActivity(), ViewMethods {
    /**
     * Inflated on first access, so setContentView, the toolbar, the content view and the timer
     * view all share this one binding instance.
     */
    private val binding by lazy {
        ActivityUgcTagSelectionBinding.inflate(layoutInflater)
    }

    /**
     * The last lambda passes the presenter the tag type from the "EXTRA_UGC_TAG_TYPE" extra. If
     * that extra is missing, the cast to the non-null UgcTagType throws.
     */
    private val presenterDelegate =
        PresenterInjectionDelegate(this, {
            // Supplies this activity, typed as BaseViewMethods, as the view the presenter works
            // with.
            this as BaseViewMethods
        }, UgcTagSelectionPresenter::class.java) {
            it.setPresenterData(
                intent.getSerializableExtra("EXTRA_UGC_TAG_TYPE") as UgcTagType
            )
        }
    private val presenter: UgcTagSelectionPresenter by presenterDelegate
    /**
     * Null until the first showTags call, and set back to null in onDestroy.
     */
    private var adapter: UgcTagSelectionAdapter? = null
    override fun getToolbarView(): MaterialToolbar = binding.toolbarLayout
    override val contentView: View by lazy {
        binding.coordinatorLayout
    }
    override val timerView: TimerView by lazy {
        binding.timerView
    }

    override fun showTitle(title: Int) {
        setTitle(title)
    }

    /**
     * Only the first call creates the adapter and attaches it with a vertical LinearLayoutManager.
     * Every later call just passes the new list to setItems on the same adapter.
     */
    override fun showTags(tags: List<UgcTagSelectionItem>) {
        if (adapter == null) {
            adapter = UgcTagSelectionAdapter(presenter)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager =
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        adapter?.setItems(tags)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the exit animation applies to the transition that the
        // back press starts.
        overridePendingTransition(R.anim.c, R.anim.b)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.a, R.anim.c)
        toolbarView.setNavigationIcon(R.drawable.c)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.b, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Dropping the adapter means a showTags call after this point would build and attach a fresh
     * one.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the item with id e, after calling the presenter. Every other item
        // is left to the superclass.
        return when (item.itemId) {
            R.id.e -> {
                presenter.onDoneClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus was gained or lost.
        setKeepScreenOn()
    }
}
