/*
 * Feeds a RecyclerView with search result rows plus an optional trailing footer row. The item list
 * and the footer flag are replaced together through updateItems, which then asks for a full
 * rebind. The count, view type and bind methods all read those two fields. Positions below the
 * list size get view type 1 and a SearchResultContentHolder that reports clicks to the shared
 * presenter. The position after them gets a plain holder inflated from the footer layout, which
 * binding leaves untouched.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchInputResultViewModel> items;
    private final PresenterMethods presenter;
    private boolean showFooter;

    public SearchResultAdapter(PresenterMethods presenter) {
        List<SearchInputResultViewModel> emptyItems;
        this.presenter = presenter;
        // Starts empty so getItemCount works before the first updateItems; showFooter defaults to
        // false, so the adapter begins with zero rows.
        emptyItems = CollectionsKt.emptyList();
        this.items = emptyItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the footer holder.
        if (viewType == 1) {
            return new SearchResultContentHolder(parent, this.presenter);
        }
        return new PlainViewHolder(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_search_result_footer, false));
    }

    public final void updateItems(List<SearchInputResultViewModel> items, boolean showFooter) {
        this.items = items;
        this.showFooter = showFooter;
        // A full refresh rebinds every visible row, even when only the footer flag changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 3 results with showFooter true give 4 rows; positions 0 to 2 are results and
        // position 3 is the footer.
        return this.items.size() + (this.showFooter ? 1 : 0);
    }

    // 1 for a result row, 2031 for the footer row after the results
    @Override
    public int getItemViewType(int position) {
        return position < this.items.size() ? 1 : 2031;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultContentHolder) {
            // getOrNull yields null instead of throwing when the position is past the current
            // list, and then nothing is bound.
            SearchInputResultViewModel model = CollectionsKt.getOrNull(this.items, position);
            if (model != null) {
                ((SearchResultContentHolder) holder).bind(model);
            }
        }
    }
}
