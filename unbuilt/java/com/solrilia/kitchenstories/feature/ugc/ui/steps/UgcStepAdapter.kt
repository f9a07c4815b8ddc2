/*
 * Feeds the step editor's RecyclerView with a description row, a title row, one row per step or
 * undo placeholder, and a closing add-button row. The fragment hands each new list to
 * updateItemsEfficiently. That method dispatches a DiffUtil result, notes where an undo
 * placeholder turned back into its step, stores the list and refreshes step numbers. Binding later
 * reads the noted index once to play the undo animation. Step rows share one number binder per
 * step id through the map held here.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepUndoPlaceHolder
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryAddButtonHolder
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryDescriptionHolder
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryTitleHolder
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.UndoHolder

/**
 * Converts an adapter position to a step index by skipping the two header rows, e.g. position 2
 * becomes step 0.
 */
fun Int.toStepListPosition() = this - 2

class UgcStepAdapter(private val presenter: PresenterMethods) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by step id with no removal, so a step keeps the same binder across list updates and
     * rebinds.
     */
    private val stepNumberBinderMap = mutableMapOf<Int, StepNumberBinder>()
    private var items: List<StepEntryUiItem>? = null
    /**
     * Step index whose next bind plays the undo animation; -1 means none.
     */
    private var undoAnimationIndex: Int = -1

    override fun getItemCount() = (items?.size ?: 0) + 3

    // View types: 0 description, 1 title, 2 add button, 3 step, 4 undo placeholder
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            // With no items the count is 3, so position 2 is the add button; this case is checked
            // before any step lookup.
            itemCount - 1 -> 2
            else -> {
                val item = items?.get(position.toStepListPosition())
                if (item is StepUndoPlaceHolder)
                    4
                else 
                    3
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 ->
                ListEntryDescriptionHolder(parent, R.string.ugc_step_screen_description)
            1 ->
                ListEntryTitleHolder(parent, R.string.ugc_step_title)
            2 ->
                ListEntryAddButtonHolder(parent, R.string.ugc_step_add_button) {
                    presenter.onAddStepClicked()
                }
            4 ->
                UndoHolder(parent, R.dimen.steps_entry_item_height) { presenter.onUndoButtonClicked() }
            else -> UgcStepItemHolder(presenter, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, add-button and undo rows are fully set up at creation, so only step rows are
        // bound here.
        if (holder is UgcStepItemHolder) {
            val stepPosition = position.toStepListPosition()
            items?.getOrNull(stepPosition)?.let {
                if (it is StepListEntryItem) {
                    val showUndoAnimation = stepPosition == undoAnimationIndex
                    // Cleared on first use so the animation plays only once.
                    if (showUndoAnimation) undoAnimationIndex = -1
                    holder.bind(it, getOrCreateStepNumberBinder(it.id), showUndoAnimation)
                }
            }
        }
    }

    fun updateItemsEfficiently(newItems: List<StepEntryUiItem>) {
        // Compares against the list still stored, which is replaced only below.
        val diff = DiffUtil.calculateDiff(UgcStepDiffCallback(items, newItems))
        diff.dispatchUpdatesTo(this)

        // Matches old and new entries by index, e.g. old [A, undo B, C] and new [A, B, C] set the
        // index to 1, so adapter position 3 animates on its next bind.
        items?.forEachIndexed { index, ingredientUiItem ->
            // Remember the position of an undo placeholder that gets replaced by its step again
            if (ingredientUiItem.hasSameId(newItems.getOrNull(index))
                && ingredientUiItem is StepUndoPlaceHolder
                && newItems.getOrNull(index) !is StepUndoPlaceHolder
            )
                undoAnimationIndex = index

        }

        items = newItems

        // Manually update all step number texts.
        items?.forEach {
            if (it is StepListEntryItem) {
                getOrCreateStepNumberBinder(it.id).setStepNumberText(it.stepNumber)
            }
        }
    }

    private fun getOrCreateStepNumberBinder(id: Int): StepNumberBinder {
        return stepNumberBinderMap.getOrPut(id) { StepNumberBinder() }
    }
}
