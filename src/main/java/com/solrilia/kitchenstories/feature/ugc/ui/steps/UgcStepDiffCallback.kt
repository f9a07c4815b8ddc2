/*
 * Tells DiffUtil how the step screen's rows changed between two step lists. Both lists are framed
 * by the same three fixed rows, two leading header rows and a trailing add-button row. Row counts
 * are therefore list size plus three, and positions are turned into step indexes before steps are
 * compared.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps

import androidx.recyclerview.widget.DiffUtil

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem

class UgcStepDiffCallback(
    private val oldItems: List<StepEntryUiItem>?,
    private val newItems: List<StepEntryUiItem>
) : DiffUtil.Callback() {
    /**
     * A null old list counts as empty, leaving only the three fixed rows.
     */
    override fun getOldListSize() = (oldItems?.size ?: 0) + 3
    override fun getNewListSize() = newItems.size + 3

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Header rows match only at the same position, and the last rows of both lists always
        // match as the add button.
        if ((oldItemPosition < 2 && oldItemPosition == newItemPosition) || (oldItemPosition == oldListSize - 1 && newItemPosition == newListSize - 1)) {
            return true
        }
        return oldItems?.getOrNull(UgcStepListAdapterKt.toEntryIndex(oldItemPosition))?.hasSameId(
            newItems.getOrNull(UgcStepListAdapterKt.toEntryIndex(newItemPosition))
        ) == true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition < 2 || (oldItemPosition == oldListSize - 1 && newItemPosition == newListSize - 1)) {
            // Stack item
            return true
        }
        val oldItem: StepEntryUiItem? = oldItems?.getOrNull(UgcStepListAdapterKt.toEntryIndex(oldItemPosition))
        val newItem: StepEntryUiItem? = newItems.getOrNull(UgcStepListAdapterKt.toEntryIndex(newItemPosition))
        // Undo placeholders fail this cast, so they are always reported as changed.
        val oldStep = oldItem as? StepListEntryItem
        return oldStep?.hasSameContent(newItem as? StepListEntryItem) == true
    }
}
