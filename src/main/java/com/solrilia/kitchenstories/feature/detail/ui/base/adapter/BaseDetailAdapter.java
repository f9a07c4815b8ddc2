/*
 * Base RecyclerView adapter for detail screens. Subclasses build the row list in createItems,
 * which runs only when the adapter is attached to a RecyclerView, and onItemsCreated runs right
 * after it. Until then items is null, the count is 0 and no position has a type. View types are
 * DetailItemType ordinals, so reordering that enum changes the view type numbers.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private List<AdapterItem> items;
    
    protected final List<AdapterItem> getItems() {
        return this.items;
    }
    
    protected abstract List<AdapterItem> createItems();
    
    /**
     * Returns null when the list isn't built yet or the position is out of range; getOrNull
     * returns null, for example, for position 5 in a list of 3.
     */
    public final DetailItemType getItemType(int position) {
        List<AdapterItem> list = this.items;
        DetailItemType detailItemType = null;
        if (list != null) {
            AdapterItem adapterItem = CollectionsKt.getOrNull(list, position);
            if (adapterItem != null) {
                detailItemType = adapterItem.getType();
            }
        }
        return detailItemType;
    }
    
    public abstract void onItemsCreated();
    
    public BaseDetailAdapter() {
        setHasStableIds(true);
    }
    
    @Override
    public int getItemCount() {
        List<AdapterItem> list = this.items;
        return list == null ? 0 : list.size();
    }
    
    @Override
    public long getItemId(int position) {
        // The id is the index itself, so a row's id follows its position rather than its content.
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
        DetailItemType type = getItemType(position);
        // -1 stands for a position with no type.
        return type == null ? -1 : type.ordinal();
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilt on every attach, replacing any earlier list, so onItemsCreated always sees the
        // fresh rows.
        this.items = createItems();
        onItemsCreated();
    }
}
