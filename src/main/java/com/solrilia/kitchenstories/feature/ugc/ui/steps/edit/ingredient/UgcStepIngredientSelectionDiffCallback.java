/*
 * Compares two lists of ingredient entries for DiffUtil. Rows count as the same item when their
 * getId values are equal, and as unchanged when the items are equal by equals. A null old list
 * counts as empty, so every new row shows as an insertion, while the new list must not be null.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryIngredientsItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcStepIngredientSelectionDiffCallback extends DiffUtil.Callback {
    private final List<StepEntryIngredientsItem> newItems;
    private final List<StepEntryIngredientsItem> oldItems;

    /**
     * Both lists are stored as given, not copied, so a caller changing them during the diff
     * changes the result.
     */
    public UgcStepIngredientSelectionDiffCallback(List<? extends StepEntryIngredientsItem> oldItems, List<? extends StepEntryIngredientsItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = (List<StepEntryIngredientsItem>) oldItems;
        this.newItems = (List<StepEntryIngredientsItem>) newItems;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        List<StepEntryIngredientsItem> list = this.oldItems;
        // getOrNull guards every position; an old list of null compares null against the new item.
        return Intrinsics.areEqual(list == null ? null : CollectionsKt.getOrNull(list, oldItemPosition), CollectionsKt.getOrNull(this.newItems, newItemPosition));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        StepEntryIngredientsItem oldItem;
        String newId = null;
        List<StepEntryIngredientsItem> list = this.oldItems;
        // Example: two items whose ids are both null count as the same item, because
        // areEqual(null, null) is true.
        String oldId = (list == null || (oldItem = CollectionsKt.getOrNull(list, oldItemPosition)) == null) ? null : oldItem.getId();
        StepEntryIngredientsItem newItem = CollectionsKt.getOrNull(this.newItems, newItemPosition);
        if (newItem != null) {
            newId = newItem.getId();
        }
        return Intrinsics.areEqual(oldId, newId);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        // The new list is checked non-null in the constructor, so its size can be read directly.
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        // A null old list reports size 0.
        List<StepEntryIngredientsItem> list = this.oldItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
