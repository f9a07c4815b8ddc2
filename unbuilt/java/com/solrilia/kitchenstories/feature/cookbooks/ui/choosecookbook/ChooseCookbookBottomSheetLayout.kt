/*
 * A bottom sheet that inflates its own layout, shows one feed item's title and image above a
 * cookbook list, and forwards the add button and retry to the presenter. Header taps go to
 * headerContainerClickListener, which the host must assign first. The host drives the rest:
 * updateState fills the header, the show methods switch the list between content, error and
 * loading, and the height and padding setters resize parts as the sheet moves.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook

import android.annotation.SuppressLint
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.google.android.material.floatingactionbutton.FloatingActionButton

@SuppressLint("ViewConstructor")
class ChooseCookbookBottomSheetLayout(context: FragmentActivity, private val presenter: PresenterMethods) : RelativeLayout(context) {
    /**
     * Lazy lookups defer findViewById until first use, which in init comes after inflate, so the
     * views exist when resolved.
     */
    private val collapsingContainer: View by lazy { findViewById<LinearLayout>(R.id.choose_cookbook_collapsing_container) }
    private val headerContainer: View by lazy { findViewById<LinearLayout>(R.id.choose_cookbook_header_container) }
    private val emptyStateRecyclerView by lazy { findViewById<EmptyStateRecyclerView>(R.id.choose_cookbook_recycler_view) }
    private val recipeTitleView by lazy { findViewById<TextView>(R.id.recipe_title) }
    private val recipeImageView by lazy { findViewById<KSImageView>(R.id.recipe_image) }
    private val titleView by lazy { findViewById<TextView>(R.id.title) }
    private val createCookbookButton by lazy { findViewById<FloatingActionButton>(R.id.fab) }
    private var adapter: ChooseCookbookListAdapter? = null
    /**
     * Must be assigned before the header is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerContainerClickListener: () -> Unit

    private val ELEVATION = 16
    /**
     * Padding from the inflated layout, kept so updateHeaderContainerPaddingTop adds offsets to it
     * instead of stacking them.
     */
    private val headerContainerInitialPaddingTop: Int

    init {
        inflate(R.layout.bottom_sheet_choose_cookbook, true)
        // Read after inflate; earlier, headerContainer would not be found.
        headerContainerInitialPaddingTop = headerContainer.paddingTop
        initCookbookList(context)
        createCookbookButton.setOnClickListener { presenter.onAddCookbookClicked() }
        headerContainer.setOnClickListener { headerContainerClickListener() }
        ViewCompat.setElevation(this, ViewHelper.getPixelByDensity(context.resources, ELEVATION))
    }

    fun updateState(feedItem: FeedItem, title: String, showFab: Boolean) {
        recipeTitleView.text = feedItem.title
        recipeImageView.loadImage(feedItem.image)
        titleView.text = title
        createCookbookButton.visibility = if (showFab) View.VISIBLE else View.GONE
    }

    fun initCookbookList(activity: FragmentActivity) {
        // Guard keeps repeated calls from replacing the adapter and dropping its list.
        if (adapter == null) {
            emptyStateRecyclerView.recyclerView.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // Inside apply, adapter is the RecyclerView's own property; the qualified this
                // also stores the same instance in this class's field for showCookbooks.
                adapter = ChooseCookbookListAdapter(presenter).apply { this@ChooseCookbookBottomSheetLayout.adapter = this }
            }
        }
    }

    fun setCollapsingContainerHeight(height: Int) {
        collapsingContainer.layoutParams.height = height
        collapsingContainer.requestLayout()
    }

    fun showCookbooks(cookbookList: List<Cookbook>) {
        emptyStateRecyclerView.hideEmptyViews()
        // Null only if initCookbookList never ran, in which case the list is silently ignored.
        adapter?.submitList(cookbookList)
    }

    fun showError(errorId: Int) {
        // The retry action is a method reference, so the error view calls presenter.retryLoading
        // directly.
        emptyStateRecyclerView.showError(errorId, presenter::retryLoading)
    }

    fun showLoadingIndicator() {
        emptyStateRecyclerView.showLoadingIndicator()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A new provider with the current size on each resize keeps the shadow outline matching
        // the view's bounds.
        outlineProvider = ShadowOutline(w, h)
    }

    fun updateHeaderContainerPaddingTop(topPadding: Int) {
        // With an initial padding of 24 and topPadding 10 the target is 34; if it is already 34,
        // setPadding and its relayout are skipped.
        if (headerContainer.paddingTop != headerContainerInitialPaddingTop + topPadding) {
            headerContainer.setPadding(headerContainer.paddingLeft, headerContainerInitialPaddingTop + topPadding, headerContainer.paddingRight, headerContainer.paddingBottom)
        }
    }

    // Rectangular outline covering the whole view, used to cast the elevation shadow
    class ShadowOutline(private var width: Int, private var height: Int) : ViewOutlineProvider() {
        /**
         * Uses the size captured at construction, not view.width or view.height.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, width, height)
        }
    }
}
