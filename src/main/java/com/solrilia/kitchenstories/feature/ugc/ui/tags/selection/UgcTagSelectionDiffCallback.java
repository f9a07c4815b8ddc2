/*
 * Tells DiffUtil how two tag selection lists relate: rows are the same item when their tag ids are
 * equal, and unchanged when the whole items are equal. A null old list counts as empty, so a first
 * update reports every new row as an insertion, for example three inserted rows for three new
 * items.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags.selection;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcTagSelectionDiffCallback extends DiffUtil.Callback {
    private final List<UgcTagSelectionItem> newItems;
    private final List<UgcTagSelectionItem> oldItems;

    public UgcTagSelectionDiffCallback(List<UgcTagSelectionItem> oldItems, List<UgcTagSelectionItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        List<UgcTagSelectionItem> list = this.oldItems;
        // Compares whole items with equals(); an index outside either list yields null for that
        // side.
        return Intrinsics.areEqual(list == null ? null : CollectionsKt.getOrNull(list, oldItemPosition), CollectionsKt.getOrNull(this.newItems, newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String oldTagId = null;
        UgcTagSelectionItem oldItem;
        List<UgcTagSelectionItem> list = this.oldItems;

        if (!(list == null || (oldItem = CollectionsKt.getOrNull(list, oldItemPosition)) == null)) {
            oldTagId = oldItem.getTagId();
        }

        UgcTagSelectionItem item = CollectionsKt.getOrNull(this.newItems, newItemPosition);
        // Two items whose tag ids are both null also count as the same item, since areEqual treats
        // null as equal to null.
        return Intrinsics.areEqual(oldTagId, item != null ? item.getTagId() : null);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        List<UgcTagSelectionItem> list = this.oldItems;
        return list == null ? 0 : list.size();
    }
}
