/*
 * Tells DiffUtil how two versions of the ingredient adapter's rows relate. It works in adapter
 * positions that include the two header rows and the trailing add button, so each list size is the
 * entry count plus three. Header rows match only themselves at the same position, the two add
 * buttons match each other, and entries match by id. Entry contents are compared with equals, and
 * a null old list is treated as having no entries.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UgcIngredientListDiffCallback extends DiffUtil.Callback {
    private final List<UgcIngredientListItem> newItems;
    private final List<UgcIngredientListItem> oldItems;

    public UgcIngredientListDiffCallback(List<? extends UgcIngredientListItem> oldItems, List<? extends UgcIngredientListItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = (List<UgcIngredientListItem>) oldItems;
        this.newItems = (List<UgcIngredientListItem>) newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        UgcIngredientListItem ugcIngredientListItem;
        boolean isSame = true;
        // Headers and the add-button pair are reported unchanged. Every other pair compares the
        // entries at position minus two, and getOrNull turns an out-of-range index into null.
        if (oldItemPosition >= 2 && (oldItemPosition != getOldListSize() - 1 || newItemPosition != getNewListSize() - 1)) {
            List<UgcIngredientListItem> list = this.oldItems;
            if (list == null) {
                ugcIngredientListItem = null;
            } else {
                ugcIngredientListItem = CollectionsKt.getOrNull(list, UgcIngredientAdapterKt.toItemIndex(oldItemPosition));
            }
            if (!Intrinsics.areEqual(ugcIngredientListItem, CollectionsKt.getOrNull(this.newItems, UgcIngredientAdapterKt.toItemIndex(newItemPosition)))) {
                isSame = false;
            }
        }
        return isSame;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        UgcIngredientListItem ugcIngredientListItem;
        if (oldItemPosition < 2 && oldItemPosition == newItemPosition) {
            return true;
        }
        // Example: a null old list and a new list with two entries give sizes 3 and 5. Old
        // positions 0 and 1 match new 0 and 1, old 2 matches new 4, and new 2 and 3 are inserts.
        if (oldItemPosition == getOldListSize() - 1 && newItemPosition == getNewListSize() - 1) {
            return true;
        }
        List<UgcIngredientListItem> list = this.oldItems;
        if (list == null) {
            ugcIngredientListItem = null;
        } else {
            ugcIngredientListItem = CollectionsKt.getOrNull(list, UgcIngredientAdapterKt.toItemIndex(oldItemPosition));
        }
        UgcIngredientListItem newItem = CollectionsKt.getOrNull(this.newItems, UgcIngredientAdapterKt.toItemIndex(newItemPosition));
        // Items are the same row when their ids match, so edits keep their position. With no old
        // list, nothing matches.
        if (ugcIngredientListItem == null || !ugcIngredientListItem.hasSameId(newItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size() + 3;
    }

    @Override
    public int getOldListSize() {
        int size;
        List<UgcIngredientListItem> list = this.oldItems;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        return size + 3;
    }
}
