/*
 * Scroll listener that, after every scroll, tells a callback whether the cooking mode button
 * should be visible. It finds the ingredients and recommendations rows in the adapter once, then
 * compares them with the layout manager's last visible position. The callback fires on each
 * scroll, even when the answer has not changed.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailItemType
import com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter.RecipeDetailAdapter

class CookingModeButtonVisibilityScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val mainAdapter: RecipeDetailAdapter,
    private val onVisibilityChanged: (show: Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Both positions are resolved when the listener is built, so the adapter must already hold its
     * items; later changes to the items are not seen.
     */
    private val ingredientsPosition = getAdapterPosition(DetailItemType.INGREDIENTS)
    private val recommendationsPosition = getAdapterPosition(DetailItemType.RECOMMENDATIONS)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        updateCookingModeButton()
    }

    private fun updateCookingModeButton() {
        // If either row type is absent, the callback is never invoked.
        if (ingredientsPosition != null && recommendationsPosition != null) {
            // For example, with ingredients at 3 and recommendations at 9: last visible 5 shows
            // the button, while 2 or 9 hides it.
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // Show the button once the ingredients are reached and until the recommendations come into view
            if (ingredientsPosition <= lastVisiblePosition && recommendationsPosition > lastVisiblePosition) {
                onVisibilityChanged(true)
            } else {
                onVisibilityChanged(false)
            }
        }
    }

    /**
     * Linear scan that returns the first index with the requested type, or null if there is none.
     */
    private fun getAdapterPosition(type: DetailItemType): Int? {
        for (i in 0 until mainAdapter.getAdapterItemCount()) {
            if (mainAdapter.getItemDetailType(i) == type) return i
        }
        return null
    }
}
