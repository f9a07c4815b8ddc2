/*
 * Shows a list of suggestion strings that can end in one status row. updateItems derives the
 * display state from its flags, diffs old against new through SuggestionListAdapterDiffCallback,
 * and then stores the new list and state. getItemCount and getItemViewType read those two fields
 * to place the status row after the suggestions. onCreateViewHolder turns each view type into a
 * loading, empty, error or suggestion holder. Only suggestion holders are bound later; the status
 * holders get their text and callback when created.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int emptyStateMessageRes;
    private final int errorMessageRes;
    private List<String> items;
    private final Function0<Unit> onRetryLoadingClicked;
    private final Function1<String, Unit> onSuggestionClicked;
    /**
     * Starts as CONTENT with a null list, so a new adapter shows zero rows until updateItems is
     * called.
     */
    private SuggestionListAdapterState state;

    public SuggestionListAdapter(int emptyStateMessageRes, int errorMessageRes,
            Function1<? super String, Unit> onSuggestionClicked, Function0<Unit> onRetryLoadingClicked) {
        Intrinsics.checkNotNullParameter(onSuggestionClicked, "onSuggestionClicked");
        Intrinsics.checkNotNullParameter(onRetryLoadingClicked, "onRetryLoadingClicked");
        this.emptyStateMessageRes = emptyStateMessageRes;
        this.errorMessageRes = errorMessageRes;
        this.onSuggestionClicked = (Function1<String, Unit>) onSuggestionClicked;
        this.onRetryLoadingClicked = onRetryLoadingClicked;
        this.state = SuggestionListAdapterState.CONTENT;
    }

    @Override
    public int getItemCount() {
        int size;
        List<String> list = this.items;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        // every state other than CONTENT adds one extra row
        return size + (this.state != SuggestionListAdapterState.CONTENT ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int size;
        // EMPTY is only chosen for an empty list, so its row is always position 0. The value 3019
        // is matched by onCreateViewHolder to the empty-state holder.
        if (position == 0 && this.state == SuggestionListAdapterState.EMPTY) {
            return 3019;
        }
        List<String> list = this.items;
        // Any position past the suggestions in LOADING gets the loading type. Example: two items
        // while loading give three rows, with positions 0 and 1 of type 1 and position 2 of type
        // 2031.
        if (position >= (list == null ? 0 : list.size()) && this.state == SuggestionListAdapterState.LOADING) {
            return 2031;
        }
        List<String> currentItems = this.items;
        if (currentItems == null) {
            size = 0;
        } else {
            size = currentItems.size();
        }
        // Positions inside the list get type 1; in ERROR, the one row after the items gets 4223.
        return (position < size || this.state != SuggestionListAdapterState.ERROR) ? 1 : 4223;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SuggestionHolder) {
            List<String> list = this.items;
            if (list != null) {
                // getOrNull returns null for a position outside the list, so such a position skips
                // the bind instead of throwing.
                String suggestion = CollectionsKt.getOrNull(list, position);
                if (suggestion != null) {
                    ((SuggestionHolder) holder).bindSuggestion(suggestion);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 2031) {
            return new PlainViewHolder(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_suggestion_loading, false));
        }
        if (viewType == 3019) {
            return new SuggestionEmptyStateHolder(parent, this.emptyStateMessageRes);
        }
        // Every type other than the three status values, including 1, builds a suggestion holder.
        if (viewType != 4223) {
            return new SuggestionHolder(this.onSuggestionClicked, parent);
        }
        return new SuggestionErrorHolder(parent, this.errorMessageRes, this.onRetryLoadingClicked);
    }

    public final void updateItems(List<String> newItems, boolean isLoading, boolean hasError) {
        SuggestionListAdapterState newState;
        // Flags are checked in order, so an error wins over loading and loading wins over an empty
        // list. A null list with neither flag counts as CONTENT and shows no rows.
        if (hasError) {
            newState = SuggestionListAdapterState.ERROR;
        } else if (isLoading) {
            newState = SuggestionListAdapterState.LOADING;
        } else if (newItems != null && newItems.isEmpty()) {
            newState = SuggestionListAdapterState.EMPTY;
        } else {
            newState = SuggestionListAdapterState.CONTENT;
        }
        // The callback is built from the fields before they are overwritten, so it compares the
        // previous list and state with the new ones.
        DiffUtil.calculateDiff(new SuggestionListAdapterDiffCallback(this.items, newItems, this.state, newState)).dispatchUpdatesTo(this);
        this.state = newState;
        this.items = newItems;
    }
}
