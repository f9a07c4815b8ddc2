/*
 * Hosts the step editing screen and acts as the view for the step presenter. The presenter pushes
 * step lists through showItems. The first call after a view exists builds the adapter and layout
 * manager, and every call then diffs the list in. Drag, swipe and move gestures go from an
 * ItemTouchHelper to presenter callbacks, and the presenter can start a drag for an adapter
 * position through startDragAndDrop. View-bound objects are dropped in onDestroyView so that a new
 * view gets fresh ones.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.di.BaseFragment
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.UgcStepPresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.ViewMethods
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryItemTouchHelper

class UgcStepFragment : BaseFragment<PresenterMethods>(), ViewMethods {

    override val presenter by PresenterInjectionDelegate(UgcStepPresenter::class.java)

    /**
     * Looked up on each access via requireView, so it throws outside the view's lifetime.
     */
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.ugc_step_recycler_view)

    private var itemTouchHelper: ItemTouchHelper? = null
    private var adapter: UgcStepAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    override val hasOptionsMenu = false
    override val layoutResource = R.layout.fragment_ugc_step

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gesture callbacks go straight to the presenter, and the helper must be attached here
        // before startDragAndDrop can use it.
        itemTouchHelper = ItemTouchHelper(
            ListEntryItemTouchHelper<StepListEntryItem>(
                1,
                presenter::onStepMoved,
                presenter::onStepSwiped,
                presenter::onDragStarted
            )
        )
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes the next showItems build a new one and attach it to the new
        // view.
        adapter = null
        layoutManager = null
        itemTouchHelper = null
    }

    override fun showItems(steps: List<StepEntryUiItem>, forceScrollToBottom: Boolean) {
        // Null for the first list after the view is created or recreated.
        if (adapter == null) {
            // During initialization
            adapter = UgcStepAdapter(presenter)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
        }
        adapter?.updateItemsEfficiently(steps)

        if (forceScrollToBottom) {
            // The last position is the add-button row, so this scrolls past every step.
            adapter?.let { recyclerView.scrollToPosition(it.itemCount - 1) }
        }
    }

    override fun startDragAndDrop(position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // No holder exists when that position is not laid out, and then no drag starts.
        if (holder != null) {
            itemTouchHelper?.startDrag(holder)
        }
    }
}
