/*
 * Tells DiffUtil how an ingredient list maps onto adapter rows that also hold three fixed,
 * non-ingredient rows: the first two rows and the last row. Fixed rows match by position,
 * ingredient rows match by id, and their contents are compared by equality.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients

import androidx.recyclerview.widget.DiffUtil

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListItem

internal class UgcIngredientDiffCallback(private val oldItems: List<UgcIngredientListItem>?, private val newItems: List<UgcIngredientListItem>) : DiffUtil.Callback() {
    companion object {
        const val NON_INGREDIENT_ITEMS = 3
    }

    /**
     * A null old list counts as empty, which gives a size of 3; two old ingredients give a size of
     * 5, with the fixed last row at position 4.
     */
    override fun getOldListSize() = NON_INGREDIENT_ITEMS + (oldItems?.size ?: 0)

    override fun getNewListSize() = NON_INGREDIENT_ITEMS + newItems.size

    // The first two rows and the last row are fixed, non-ingredient rows
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItemPosition < 2 && oldItemPosition == newItemPosition -> true
            oldItemPosition == oldListSize - 1 && newItemPosition == newListSize - 1 -> true
            else -> {
                val oldItem = oldItems?.getOrNull(UgcIngredientAdapterKt.toItemIndex(oldItemPosition))
                val newItem = newItems.getOrNull(UgcIngredientAdapterKt.toItemIndex(newItemPosition))
                // Returns false when the old position maps outside the old list, because getOrNull
                // then yields null.
                oldItem?.hasSameId(newItem) ?: false
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            // DiffUtil asks this only for pairs that areItemsTheSame accepted, so a leading
            // position here already matches the same new position.
            oldItemPosition < 2 -> true
            oldItemPosition == oldListSize - 1 && newItemPosition == newListSize - 1 -> true
            else -> oldItems?.getOrNull(UgcIngredientAdapterKt.toItemIndex(oldItemPosition)) ==
                    newItems.getOrNull(UgcIngredientAdapterKt.toItemIndex(newItemPosition))
        }
    }
}
