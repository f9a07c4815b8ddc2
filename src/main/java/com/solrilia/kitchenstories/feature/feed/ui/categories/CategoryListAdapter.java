/*
 * Backs the categories grid. setCategories swaps the whole list and triggers a full redraw, and
 * each row holder gets the shared presenter so a tap can open its category.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.feed.presentation.categories.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryListItemHolder> {
    private final PresenterMethods presenter;
    /**
     * Starts as an empty list, so getItemCount is 0 until setCategories is first called.
     */
    private List<Category> categories;

    public CategoryListAdapter(PresenterMethods presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        this.categories = CollectionsKt.emptyList();
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new CategoryListItemHolder(parent, presenter);
    }

    @Override
    public void onBindViewHolder(CategoryListItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // RecyclerView supplies a position within 0..getItemCount()-1 of the current list.
        holder.bind(categories.get(position));
    }

    public final void setCategories(List<Category> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        categories = value;
        // Rebinds every visible row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
