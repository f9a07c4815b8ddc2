/*
 * Lists search suggestions in a RecyclerView, one SearchSuggestionHolder per item, with all
 * holders sharing the presenter for click handling. updateItems swaps the list wholesale and
 * triggers a full rebind. The count and bind methods read that same field.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionHolder> {
    private List<? extends SearchSuggestionItem> items;
    private final PresenterMethods presenter;

    public SearchSuggestionAdapter(PresenterMethods presenter) {
        List<? extends SearchSuggestionItem> emptyItems;
        this.presenter = presenter;
        emptyItems = CollectionsKt.emptyList();
        // Starts empty so the adapter reports zero rows until updateItems is called.
        this.items = emptyItems;
    }

    @Override
    public void onBindViewHolder(SearchSuggestionHolder holder, int position) {
        // getOrNull returns null for a position beyond the current list, in which case the holder
        // is left as it was.
        SearchSuggestionItem item = (SearchSuggestionItem) CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public SearchSuggestionHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored; every row uses the same holder class.
        return new SearchSuggestionHolder(parent, this.presenter);
    }

    public final void updateItems(List<? extends SearchSuggestionItem> items) {
        this.items = items;
        // Every visible row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
