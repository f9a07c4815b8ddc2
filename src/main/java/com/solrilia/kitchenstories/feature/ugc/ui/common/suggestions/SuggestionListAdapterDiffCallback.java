/*
 * Compares two snapshots of the suggestion list for DiffUtil. Each snapshot is a copy of the
 * string list, with a state marker string appended when the state is not CONTENT. Both comparison
 * methods use plain string equality. As a result, a suggestion that stays in place is left alone,
 * while a change of state such as LOADING to ERROR shows up as one marker replaced by another.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SuggestionListAdapterDiffCallback extends DiffUtil.Callback {
    private final List<String> newItems;
    private final List<String> oldItems;

    public SuggestionListAdapterDiffCallback(List<String> oldList, List<String> newList, SuggestionListAdapterState oldState, SuggestionListAdapterState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        // The copies are new mutable lists, so appending the marker never changes the adapter's
        // lists. A null list becomes an empty one.
        List<String> newCopy = newList == null ? null : CollectionsKt.toMutableList(newList);
        this.newItems = appendStateLabel(newCopy == null ? new ArrayList<>() : newCopy, newState);
        List<String> oldCopy = oldList == null ? null : CollectionsKt.toMutableList(oldList);
        this.oldItems = appendStateLabel(oldCopy == null ? new ArrayList<>() : oldCopy, oldState);
    }

    // The extra state row is represented by a marker entry so that state changes are diffed too.
    private final List<String> appendStateLabel(List<String> list, SuggestionListAdapterState state) {
        if (state != SuggestionListAdapterState.CONTENT) {
            list.add("<<" + state + ">>");
        }
        return list;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // getOrNull yields null outside the list. Because equal strings count as one item, the
        // identity check and the content check always give the same answer.
        return Intrinsics.areEqual(CollectionsKt.getOrNull(this.oldItems, oldItemPosition), CollectionsKt.getOrNull(this.newItems, newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(CollectionsKt.getOrNull(this.oldItems, oldItemPosition), CollectionsKt.getOrNull(this.newItems, newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
