/*
 * Hosts a detail screen whose content sits in one scrolling list, or in a center list plus a side
 * list, filled by adapters that subclasses build through createAdapter. onCreate builds the lists
 * first. Except on tablets in landscape, it then adds a status-bar scrim and toolbar fade and icon
 * dispatchers driven by the main list's scrolling. In every layout it attaches a top-image
 * parallax dispatcher, and only after all of that does it ask the presenter for data. The
 * presenter answers through the view methods, which refresh adapters, the empty-state list,
 * snackbars and the options menu, and onDestroy detaches the dispatchers before the superclass
 * runs.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogCallbacks
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.setHeight
import com.solrilia.kitchenstories.feature.common.util.view.withStatusBarInsets
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailViewMethods
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailAdapterType
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.google.android.material.snackbar.Snackbar

abstract class BaseDetailActivity<A : BaseDetailAdapter> : BaseToolbarActivity(),
    BaseDetailViewMethods, StandardDialogCallbacks {

    /**
     * Lazy, so device type and orientation are read at first access (in onCreate or later) and
     * kept for the life of this instance.
     */
    private val isTabletLandscape by lazy { isTablet() && isLandscape() }
    /**
     * True on phones and on tablets in portrait.
     */
    private val hasFadingToolbar by lazy { !isTabletLandscape }

    /**
     * Assigned on every pass through initRecyclerViews in onCreate; it drives only the main list.
     */
    protected lateinit var layoutManager: LinearLayoutManager
    /**
     * Set once in initRecyclerViews: a FULL adapter for the single-list layout, a CENTER adapter
     * for the split one.
     */
    protected lateinit var mainAdapter: A
    /**
     * Holds the SIDE adapter only in the split layout; only this class assigns it.
     */
    protected var sideAdapter: A? = null
        private set
    private val parallaxDispatcher: TopImageParallaxDispatcher = TopImageParallaxDispatcher()
    /**
     * Stays null on tablets in landscape and is cleared in onDestroy, so every use is null-safe.
     */
    private var toolbarFadeDispatcher: DetailToolbarFadeDispatcher? = null
    private var toolbarIconTransitionDispatcher: DetailToolbarIconTransitionDispatcher? = null

    protected abstract val emptyStateRecyclerView: EmptyStateRecyclerView
    protected abstract val mainRecyclerView: RecyclerView
    /**
     * Null in layouts without a side column; with centerRecyclerView it decides which adapters
     * initRecyclerViews builds.
     */
    protected abstract val sideRecyclerView: RecyclerView?
    protected abstract val centerRecyclerView: EmptyStateRecyclerView?
    protected abstract val scrimView: View?

    abstract fun getPresenter(): BaseDetailPresenterMethods

    abstract fun getToolbar(): Toolbar

    /**
     * Called once for FULL in the single-list layout, or once each for CENTER and SIDE in the
     * split layout.
     */
    protected abstract fun createAdapter(type: DetailAdapterType): A

    private fun initRecyclerViews() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mainRecyclerView.layoutManager = layoutManager

        // No center list means the single-column layout, where the main list gets one FULL
        // adapter.
        if (centerRecyclerView == null) {
            // The isInitialized guard keeps an existing adapter from being replaced, so
            // createAdapter runs at most once per role in this instance.
            if (!::mainAdapter.isInitialized) {
                mainAdapter = createAdapter(DetailAdapterType.FULL)
                mainRecyclerView.adapter = mainAdapter
            }
        } else if (sideRecyclerView != null) {
            // The side list gets its own default vertical manager, separate from the layoutManager
            // field.
            sideRecyclerView?.layoutManager = LinearLayoutManager(this)
            if (!::mainAdapter.isInitialized) {
                mainAdapter = createAdapter(DetailAdapterType.CENTER)
                sideAdapter = createAdapter(DetailAdapterType.SIDE)
                mainRecyclerView.adapter = mainAdapter
                sideRecyclerView?.adapter = sideAdapter
            }
        }
    }

    override fun showContent() {
        mainAdapter.notifyDataSetChanged()
    }

    override fun showErrorSnackbar(resourceId: Int) {
        // A duration of 0 with -1 and null for the action gives a snackbar with no button.
        SnackbarHelperKt.showSnackbarFromResource(findViewById(android.R.id.content), resourceId, 0, -1, null, -1)
    }

    /**
     * Shows an indefinite snackbar whose retry action calls loadContent on the presenter captured
     * here, then refreshes the main list.
     */
    override fun showLoadErrorWithRetry(resourceId: Int) {
        val presenter = getPresenter()
        SnackbarHelperKt.showSnackbarFromResource(findViewById(android.R.id.content), resourceId, Snackbar.LENGTH_INDEFINITE,
            R.string.network_error_retry, { presenter.loadContent() }, -1)
        this.mainAdapter.notifyDataSetChanged()
    }

    override fun showProgress() {
        // Prepare Empty State Recycler View
        emptyStateRecyclerView.updateVisibility()

        // Prepare Recycler views
        mainAdapter.onItemsCreated()
        // Each adapter rebuilds its items through onItemsCreated before notifying, so the lists
        // bind the new items.
        mainAdapter.notifyDataSetChanged()
        sideAdapter?.onItemsCreated()
        sideAdapter?.notifyDataSetChanged()

        // The menu depends on presenter state, such as video availability and save label, so it is
        // rebuilt once content is ready.
        invalidateOptionsMenu()
    }

    override fun onLoadError() {
        emptyStateRecyclerView.showLoading()
    }

    /**
     * Any positive dialog answer refreshes content, whatever its requestTag.
     */
    override fun onPositive(requestTag: String?) {
        getPresenter().refreshContent()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Mirrors the enter animation set in onCreate: the screen came in from the right and now
        // leaves to the right.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)

        // Empty so the toolbar shows no title text.
        title = ""

        initRecyclerViews()

        // Tablets in landscape skip the scrim and both toolbar dispatchers, which therefore stay
        // null.
        if (!isTabletLandscape) {
            val scrimView = scrimView
            if (scrimView != null) {
                ViewHelper.show(scrimView)
                adjustScrim(scrimView)
            }

            toolbarFadeDispatcher = DetailToolbarFadeDispatcher()
            toolbarFadeDispatcher?.attach(mainRecyclerView, getToolbar())

            toolbarIconTransitionDispatcher = DetailToolbarIconTransitionDispatcher(getToolbar())
            toolbarIconTransitionDispatcher?.attachRecyclerView(mainRecyclerView)
        }

        // Attached in every layout, unlike the toolbar dispatchers.
        parallaxDispatcher.attach(mainRecyclerView, R.id.parallax_top_image, null)

        // Called last, once adapters, toolbar and scroll dispatchers exist, because the presenter
        // may push data to them at once. Recommendations load before the comment preview.
        getPresenter().loadRecommendations()
        // Recommendations are requested first.
        getPresenter().loadPreviewComments()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no video available only the superclass menu appears. Otherwise the like-and-save
        // group is added except on tablets in landscape, and move-and-remove is added only when a
        // save label exists.
        if (getPresenter().isVideoAvailable()) {
            menuInflater.inflate(R.menu.menu_details_base, menu)
            if (!isTabletLandscape) {
                menuInflater.inflate(R.menu.menu_details_like_and_save, menu)
            }
            if (getPresenter().getSaveLabel() != null) {
                menuInflater.inflate(R.menu.menu_details_move_and_remove, menu)
            }
        }
        val result = super.onCreateOptionsMenu(menu)
        // Runs after inflation so the icon dispatcher binds the newly inflated icon views; on
        // tablets in landscape both calls do nothing.
        toolbarFadeDispatcher?.pause()
        toolbarIconTransitionDispatcher?.bindIconViews()
        return result
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so scroll listeners on the main list are released while
        // the views still exist.
        parallaxDispatcher.detach()

        if (toolbarFadeDispatcher != null) {
            toolbarFadeDispatcher!!.detach()
        }
        toolbarFadeDispatcher = null

        if (toolbarIconTransitionDispatcher != null) {
            toolbarIconTransitionDispatcher!!.detachRecyclerView()
        }
        toolbarIconTransitionDispatcher = null

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_like -> {
                // Only a like that was added redraws the menu and refreshes a list, preferring the
                // side adapter when the layout is split.
                val likeAdded = getPresenter().toggleLike(PropertyValue.TOP_NAV)
                if (likeAdded) {
                    invalidateOptionsMenu()
                    if (sideAdapter != null) {
                        sideAdapter?.notifyDataSetChanged()
                    } else {
                        mainAdapter.notifyDataSetChanged()
                    }
                }
                return true
            }
            R.id.action_collect -> {
                getPresenter().onSaveClicked()
                return true
            }
            R.id.action_share -> {
                getPresenter().onShareClicked()
                return true
            }
            R.id.action_delete -> {
                getPresenter().onDetailClosed()
                return true
            }
            R.id.action_move -> {
                getPresenter().onSaveChanged()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    public override fun onPostResume() {
        super.onPostResume()
        // Runs each time the activity returns to the foreground, after resuming has finished.
        getPresenter().onResume()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val likeOption = menu?.findItem(R.id.action_like);
        // Picks the filled or outline icon from presenter.isSaved each time the menu is prepared,
        // for example after invalidateOptionsMenu.
        likeOption?.icon = if (getPresenter().isSaved()) {
            ContextCompat.getDrawable(this, R.drawable.vec_icon_feed_item_like_filled)
        } else {
            ContextCompat.getDrawable(this, R.drawable.vec_icon_feed_item_like)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun hideLoading() {
        val presenter = getPresenter()
        // The empty-state list shows a retry-later message whose action reloads content through
        // the captured presenter.
        emptyStateRecyclerView.showErrorRes(R.string.error_retry_later) { presenter.loadContent() }
    }

    override fun refreshLikeState() {
        // Only rebuilds the menu; onPrepareOptionsMenu then picks the like icon.
        invalidateOptionsMenu()
    }

    private fun adjustScrim(scrim: View) {
        // The scrim takes the status-bar inset as its height, so a 24 px inset gives a 24 px tall
        // scrim.
        scrim.withStatusBarInsets { inset -> scrim.setHeight(inset) }
    }

}
