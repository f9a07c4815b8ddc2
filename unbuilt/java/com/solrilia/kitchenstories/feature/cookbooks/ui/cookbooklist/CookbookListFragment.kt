/*
 * Shows the user's cookbooks as a grid inside an empty-state recycler view, driven by a presenter
 * from PresenterInjectionDelegate. The presenter calls renderCookbookList when there is data,
 * showEmptyState when there is none, and showErrorState on failure. The first two also tell the
 * presenter whether the activity should treat the list as empty. The adapter and the grid layout
 * manager are created on the first render and dropped in onDestroyView, so a recreated view builds
 * them again. A Lottie animation in the empty state plays when that state is shown and is rewound
 * on pause.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.cookbooklist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewFragment
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewManager
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist.CookbookListPresenter
import com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist.PresenterMethods
import com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist.ViewMethods
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

class CookbookListFragment : BaseRecyclerViewFragment<PresenterMethods>(), ViewMethods {

    override val hasOptionsMenu = false
    /**
     * Backs the findView delegates below. Its views are invalidated in onDestroyView.
     */
    private val viewManager = FragmentViewManager()
    override val layoutResource = R.layout.fragment_empty_state_recycler_view
    override val emptyStateLayout = R.layout.list_item_cookbooklist_empty_state
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, which is a subclass. It
     * stays null until the first render.
     */
    override var layoutManager: LinearLayoutManager? = null
    override val snackBarContainerView by viewManager.findView<View>(R.id.coordinator)
    override val emptyStateRecyclerView by viewManager.findView<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)

    override val presenter: PresenterMethods by PresenterInjectionDelegate(CookbookListPresenter::class.java)
    private var adapter: CookbookListAdapter? = null
    // looked up on first access, cleared again when the view is destroyed
    private var emptyStateAnim: LottieAnimationView? = null
        get() {
            if (field == null) {
                field = emptyStateRecyclerView.findViewById<LottieAnimationView?>(R.id.cookbooks_empty_state_anim)
            }
            return field
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyStateRecyclerView.setBackgroundResource(android.R.color.white)
        emptyStateRecyclerView.updateRecyclerViewPadding(resources.getDimensionPixelSize(R.dimen.cookbook_list_recycler_view_padding))
    }

    override fun renderCookbookList() {
        // Only the first render after the view is created wires up the layout manager and adapter.
        // As a result, restoreScrollPosition runs once per view, not on every data change.
        if (adapter == null) {
            layoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.number_cookbook_grid_columns))
            recyclerView.layoutManager = layoutManager
            adapter = CookbookListAdapter(presenter)
            recyclerView.adapter = adapter
            restoreScrollPosition()
        }
        // Every render marks the list as non-empty and hides the empty views before refreshing all
        // rows.
        presenter.setCookbookListIsEmptyInActivity(false)
        emptyStateRecyclerView.hideEmptyViews()
        adapter?.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        super.showEmptyState()
        presenter.setCookbookListIsEmptyInActivity(true)
        // The button belongs to the empty-state layout, so it is looked up on each call and may be
        // absent. A tap calls presenter.showEditCookbook.
        emptyStateRecyclerView.findViewById<View?>(R.id.create_first_cookbook_button)?.setOnClickListener {
            presenter.showEditCookbook()
        }
        playEmptyStateAnimation()
    }

    private fun playEmptyStateAnimation() {
        emptyStateAnim?.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        resetEmptyStateAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With adapter null again, the next renderCookbookList after a new view is created passes
        // its null check and builds a fresh adapter and layout manager.
        adapter = null
        emptyStateAnim = null
        viewManager.invalidateViews()
    }

    private fun resetEmptyStateAnimation() {
        // Only a visible animation is paused and set back to progress 0f, so showing the empty
        // state again plays it from the start.
        emptyStateAnim?.takeIf { ViewHelper.isVisible(it) }?.also {
            with(it) {
                pauseAnimation()
                progress = 0f
            }
        }
    }

    override fun showErrorState(errorEvent: ErrorEvent) {
        // Hands the cookbook-specific error message resource to the base class's error handling.
        super.showErrorState(errorEvent, R.string.error_message_load_users_cookbooks)
    }
}
