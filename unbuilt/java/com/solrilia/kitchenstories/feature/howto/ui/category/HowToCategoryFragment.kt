/*
 * Shows one how-to video category as a paged grid. The first page comes from the fragment
 * arguments and is handed to the presenter in onViewCreated, and the presenter later calls
 * showItems to fill the list. The adapter and grid layout manager are built on the first showItems
 * and released with the cached views in onDestroyView, so a recreated view builds them again. The
 * title argument sets both the activity title and the tracked category name.
 */
package com.solrilia.kitchenstories.feature.howto.ui.category

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewFragment
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewSpanSizeLookup
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewManager
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.howto.R
import com.solrilia.kitchenstories.feature.howto.presentation.category.HowToCategoryPresenter
import com.solrilia.kitchenstories.feature.howto.presentation.category.PresenterMethods
import com.solrilia.kitchenstories.feature.howto.presentation.category.ViewMethods
import com.solrilia.kitchenstories.tracking.TrackEventBuilder
import com.solrilia.kitchenstories.tracking.TrackEventLegacy
import com.solrilia.kitchenstories.ultron.model.video.VideoPage

class HowToCategoryFragment : BaseRecyclerViewFragment<PresenterMethods>(), ViewMethods, TrackEventLegacy.TrackablePageLegacy {
    override val hasOptionsMenu = false
    private val layoutResource = R.layout.fragment_empty_state_recycler_view
    override fun getLayoutResource() = layoutResource
    private val emptyStateLayout = R.layout.list_item_empty_list
    override fun getEmptyStateLayout() = emptyStateLayout
    override val presenter: PresenterMethods by PresenterInjectionDelegate(HowToCategoryPresenter::class.java, null)
    override val pageName: String get() = "PAGE_HOW-TO_VIDEOS"
    override var layoutManager: GridLayoutManager? = null
    private var adapter: HowToCategoryAdapter? = null
    private val viewManager = FragmentViewManager()
    override val emptyStateRecyclerView by viewManager.findView<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)
    override val snackBarContainerView by viewManager.findView<View>(R.id.coordinator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is stored as a string resource id. Without that key the cooking tips string is
        // used, and with no arguments at all the title is left unchanged.
        arguments?.apply {
            activity?.setTitle(getInt(EXTRA_CATEGORY_TITLE, R.string.navigation_cooking_tips))
        }
        when {
            // apply returns the page itself, so the empty branch is chosen only when a first page
            // was given. A missing page or missing arguments closes the screen through back
            // navigation.
            arguments?.getParcelable<VideoPage?>(EXTRA_FIRST_PAGE)?.apply {
                presenter.setFirstPage(this)
            } != null -> {}
            else -> activity?.onBackPressed()
        }
        // The background and padding are set on every view creation, independent of whether items
        // have arrived yet.
        emptyStateRecyclerView.setBackgroundResource(android.R.color.white)
        emptyStateRecyclerView.updateRecyclerViewPadding(resources.getDimensionPixelSize(R.dimen.how_to_category_recycler_view_padding))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these makes the next showItems rebuild them against the new RecyclerView after
        // the view is recreated.
        adapter = null
        layoutManager = null
        viewManager.invalidateViews()
    }

    override fun showItems() {
        // The setup runs only on the first call for a given view; later calls just refresh.
        if (adapter == null) {
            adapter = HowToCategoryAdapter(presenter)
            // With a column count of 2, for example, the threshold passed below is 3 * 2 + 1 = 7.
            val numberOfTiles = resources.getInteger(R.integer.number_how_to_grid_columns)
            //notify 3 cycles before.
            setNextPageLoadingListener(3 * numberOfTiles + 1)
            layoutManager = GridLayoutManager(context, numberOfTiles)
            // The span lookup gets the same adapter and column count as the grid, so its span
            // sizes are worked out against those columns.
            layoutManager?.spanSizeLookup = BaseRecyclerViewSpanSizeLookup(recyclerViewAdapter = adapter!!, numberOfColumns = numberOfTiles)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The scroll position is restored only after the layout manager and adapter are
            // attached, because there is nothing to position before that.
            restoreScrollPosition()
        }
        emptyStateRecyclerView.hideEmptyViews()
        // This rebinds all items from presenter state and runs on every call, including the first.
        adapter?.notifyDataSetChanged()
    }

    /**
     * This fallback title applies when there are no arguments or no title argument.
     */
    override fun addTrackingInformation(trackEvent: TrackEventLegacy): TrackEventBuilder = trackEvent.add("CATEGORY", getString(arguments?.getInt(EXTRA_CATEGORY_TITLE, R.string.navigation_cooking_tips) ?: R.string.navigation_cooking_tips))

    companion object {
        // Argument keys read in onViewCreated and addTrackingInformation.
        private const val EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE"
        private const val EXTRA_FIRST_PAGE = "EXTRA_FIRST_PAGE"
    }
}
