/*
 * Displays the ingredient list being edited and forwards moves, swipes and drag starts to the
 * presenter. The presenter pushes items back through showItems and requests drags through
 * startDragAndDrop. The touch helper is built in onViewCreated, and the adapter and layout manager
 * are built on the first showItems call. onDestroyView drops all three, so each new view gets
 * fresh instances.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.di.BaseFragment
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListItem
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientPresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.ViewMethods
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryItemTouchHelper

internal class UgcIngredientFragment : BaseFragment<PresenterMethods>(), ViewMethods {

    override val hasOptionsMenu = false
    override val layoutResource = R.layout.fragment_ugc_ingredient

    override val presenter: PresenterMethods by PresenterInjectionDelegate(UgcIngredientPresenter::class.java, null)
    /**
     * Looked up through requireView on each access, so this throws when no view exists.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.ugc_ingredient_recycler_view)

    private var adapter: UgcIngredientAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends move, swipe and drag-start events straight to the presenter's callbacks.
        itemTouchHelper = ItemTouchHelper(
            ListEntryItemTouchHelper(
                1,
                presenter::onIngredientMoved,
                presenter::onIngredientSwiped,
                presenter::onDragStarted))
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        layoutManager = null
        itemTouchHelper = null
    }

    override fun showItems(ingredients: List<UgcIngredientListItem>, scrollToEnd: Boolean) {
        // The adapter is null on the first call after each onDestroyView, so each new view is
        // given its own adapter and layout manager.
        if (adapter == null) {
            adapter = UgcIngredientAdapter(presenter)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Inside apply, the bare names adapter and layoutManager refer to the RecyclerView's
            // own properties, so the fragment's fields need the qualified this@ references.
            recyclerView.apply {
                adapter = this@UgcIngredientFragment.adapter
                layoutManager = this@UgcIngredientFragment.layoutManager
            }
        }

        adapter?.updateItemsEfficiently(ingredients)
        if (scrollToEnd) adapter?.let { recyclerView.scrollToPosition(it.itemCount - 1) }
    }

    override fun startDragAndDrop(position: Int) {
        // Does nothing when the row has no bound view holder, or when onDestroyView has already
        // cleared the helper.
        recyclerView.findViewHolderForAdapterPosition(position)?.let {
            itemTouchHelper?.startDrag(it)
        }
    }
}
