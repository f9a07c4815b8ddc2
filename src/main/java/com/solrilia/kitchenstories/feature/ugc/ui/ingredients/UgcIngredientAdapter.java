/*
 * Lays out the ingredient editing list as a description row, a title row, one row per ingredient
 * list entry and a trailing add button. submitItems diffs the new entries against the current ones
 * with UgcIngredientListDiffCallback. It then notes any index where an undo placeholder turned
 * back into an ingredient, and stores the list. onBindViewHolder later passes that note to the one
 * ingredient row at that index.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredient;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientUndoPlaceHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryAddButtonHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryDescriptionHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryTitleHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.UndoHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UgcIngredientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<? extends UgcIngredientListItem> items;
    private final PresenterMethods presenter;
    /**
     * An item index, not an adapter position; -1 means no row is waiting to be shown as restored.
     */
    private int undoPosition;

    public UgcIngredientAdapter(PresenterMethods presenterMethods) {
        Intrinsics.checkNotNullParameter(presenterMethods, "presenter");
        this.presenter = presenterMethods;
        this.undoPosition = -1;
    }

    @Override
    public int getItemCount() {
        List<? extends UgcIngredientListItem> list = this.items;
        int i = 0;
        if (list != null) {
            i = list.size();
        }
        // description, title and add button rows
        return i + 3;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        UgcIngredientListItem ugcIngredientListItem;
        // Example with two entries: five rows. Position 0 is type 0 and position 1 is type 1.
        // Positions 2 and 3 are the entries at indexes 0 and 1, type 3, or 4 for an undo
        // placeholder. Position 4 is type 2. With no entries, the add button sits at position 2.
        if (position == 0) {
            viewType = 0;
        } else if (position != 1) {
            if (position == getItemCount() - 1) {
                viewType = 2;
            } else {
                List<? extends UgcIngredientListItem> list = this.items;
                if (list == null) {
                    ugcIngredientListItem = null;
                } else {
                    ugcIngredientListItem = (UgcIngredientListItem) list.get(UgcIngredientAdapterKt.toItemIndex(position));
                }
                viewType = ugcIngredientListItem instanceof UgcIngredientUndoPlaceHolder ? 4 : 3;
            }
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean wasRestored;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only ingredient rows are bound here; header, undo and add rows get what they need when
        // created. A non-ingredient entry at the index is skipped.
        if (holder instanceof UgcIngredientItemHolder) {
            UgcIngredientItemHolder itemHolder = (UgcIngredientItemHolder) holder;
            int itemIndex = UgcIngredientAdapterKt.toItemIndex(position);
            List<? extends UgcIngredientListItem> list = this.items;
            UgcIngredient ugcIngredient = null;
            UgcIngredientListItem ugcIngredientListItem = list == null ? null : (UgcIngredientListItem) CollectionsKt.getOrNull(list, itemIndex);
            if (ugcIngredientListItem instanceof UgcIngredient) {
                ugcIngredient = (UgcIngredient) ugcIngredientListItem;
            }
            if (ugcIngredient != null) {
                wasRestored = itemIndex == this.undoPosition;
                // Clearing the mark means the restored flag is passed only once; a later rebind at
                // the same index gets false.
                if (wasRestored) {
                    this.undoPosition = -1;
                }
                itemHolder.bind(ugcIngredient, wasRestored);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            return new ListEntryDescriptionHolder(parent, R.string.ingredient_description);
        }
        if (viewType == 1) {
            return new ListEntryTitleHolder(parent, R.string.ingredient_title);
        }
        // Types 0, 1, 2 and 4 are matched explicitly; any other type, which getItemViewType gives
        // as 3, becomes an ingredient row.
        if (viewType != 2) {
            if (viewType != 4) {
                return new UgcIngredientItemHolder(this.presenter, parent);
            }
            return new UndoHolder(parent, R.dimen.undo_holder_margin, new UndoButtonClickReference(this.presenter));
        }
        return new ListEntryAddButtonHolder(parent, R.string.add_ingredient_label, new AddIngredientClickReference(this.presenter));
    }

    public final void submitItems(List<? extends UgcIngredientListItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        DiffUtil.calculateDiff(new UgcIngredientListDiffCallback(this.items, newItems)).dispatchUpdatesTo(this);
        List<? extends UgcIngredientListItem> oldItems = this.items;
        if (oldItems != null) {
            int i = 0;
            for (Object obj : oldItems) {
                int next = i + 1;
                // Guards the running index against int overflow before it is used.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                UgcIngredientListItem ugcIngredientListItem = (UgcIngredientListItem) obj;
                // remember the position where an undo placeholder was replaced by its restored item
                if (ugcIngredientListItem.hasSameId((UgcIngredientListItem) CollectionsKt.getOrNull(newItems, i)) && (ugcIngredientListItem instanceof UgcIngredientUndoPlaceHolder) && !(CollectionsKt.getOrNull(newItems, i) instanceof UgcIngredientUndoPlaceHolder)) {
                    this.undoPosition = i;
                }
                i = next;
            }
        }
        this.items = newItems;
    }
}
