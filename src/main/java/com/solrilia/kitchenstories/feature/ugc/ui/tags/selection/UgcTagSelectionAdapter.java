/*
 * Feeds the tag selection list: items stays null until the first setItems(), and until then the
 * list reports zero rows. setItems() diffs the current list against the new one by tag id and
 * content, dispatches the changes and then keeps the new list; every holder it creates gets the
 * same presenter.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags.selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcTagSelectionAdapter extends RecyclerView.Adapter<UgcTagSelectionItemHolder> {
    /**
     * Null until the first setItems(); getItemCount() treats it as empty and onBindViewHolder()
     * skips it.
     */
    private List<UgcTagSelectionItem> items;
    private final PresenterMethods presenter;

    public UgcTagSelectionAdapter(PresenterMethods presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(UgcTagSelectionItemHolder holder, int position) {
        UgcTagSelectionItem item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<UgcTagSelectionItem> list = this.items;
        // A null list or an out-of-range position leaves the holder unbound instead of throwing.
        if (!(list == null || (item = CollectionsKt.getOrNull(list, position)) == null)) {
            holder.bind(item);
        }
    }

    @Override
    public UgcTagSelectionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UgcTagSelectionItemHolder(parent, this.presenter);
    }

    @Override
    public int getItemCount() {
        List<UgcTagSelectionItem> list = this.items;
        return list == null ? 0 : list.size();
    }

    public final void setItems(List<UgcTagSelectionItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The diff is built from the list still held in items, so it describes the change from old
        // to new before the field is replaced.
        AndroidExtensionsKt.dispatchDiffUpdates(this, new UgcTagSelectionDiffCallback(this.items, newItems), true);
        this.items = newItems;
    }
}
