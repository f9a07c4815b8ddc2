/*
 * Supplies a RecyclerView with a step's ingredient entries in two row kinds: a plain inflated row
 * for StepEntryAlreadyUsedTitlePlaceholder items and a selection row for every other item.
 * setItems builds a UgcStepIngredientSelectionDiffCallback from the current and new lists, hands
 * it to dispatchDiffUpdates, and only then stores the new list. Until the first setItems call the
 * list is null and the adapter reports no rows.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryAlreadyUsedTitlePlaceholder;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryIngredientsItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StepEntryIngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first setItems call; getItemCount, getItemViewType and onBindViewHolder all
     * treat null as an empty list.
     */
    private List<? extends StepEntryIngredientsItem> items;
    private final PresenterMethods presenter;

    public StepEntryIngredientsAdapter(PresenterMethods presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 gets a selection holder; any other type, in practice 0 for the placeholder, gets
        // a plain holder.
        if (viewType != 1) {
            return new PlainViewHolder(AndroidExtensionsKt.inflateLayout(parent, R.layout.y, false));
        }
        return new UgcStepIngredientSelectionItemHolder(parent, this.presenter);
    }

    public final void setItems(List<? extends StepEntryIngredientsItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // On the first call the old list is null, which the callback counts as empty, so every new
        // item is reported as inserted.
        AndroidExtensionsKt.dispatchDiffUpdates(this, new UgcStepIngredientSelectionDiffCallback(this.items, newItems), false);
        this.items = newItems;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<? extends StepEntryIngredientsItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        List<? extends StepEntryIngredientsItem> list = this.items;
        // Example: the placeholder at position 0 gives 0 and any other item gives 1; a null list
        // or an out-of-range position also gives 1, because getOrNull yields null and null is not
        // a placeholder instance.
        return !((list == null ? null : (StepEntryIngredientsItem) CollectionsKt.getOrNull(list, position)) instanceof StepEntryAlreadyUsedTitlePlaceholder) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Plain holders are never bound, since their content comes from the layout alone; a null
        // list or a missing position skips binding.
        if (holder instanceof UgcStepIngredientSelectionItemHolder) {
            List<? extends StepEntryIngredientsItem> list = this.items;
            StepEntryIngredientsItem stepEntryIngredientsItem = list == null ? null : (StepEntryIngredientsItem) CollectionsKt.getOrNull(list, position);
            if (stepEntryIngredientsItem == null) {
                return;
            }
            ((UgcStepIngredientSelectionItemHolder) holder).bind(stepEntryIngredientsItem);
        }
    }
}
