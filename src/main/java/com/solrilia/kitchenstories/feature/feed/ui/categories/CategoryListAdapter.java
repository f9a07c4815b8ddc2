package com.solrilia.kitchenstories.feature.feed.ui.categories;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.feed.presentation.categories.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

/**
 * Adapter with a single view type; every row is a CategoryListItemHolder bound to one Category.
 */
public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryListItemHolder> {
    private final PresenterMethods presenter;
    private List<Category> categories;

    public CategoryListAdapter(PresenterMethods presenter) {
        Intrinsics.f(presenter, "presenter");

        this.categories = CollectionsKt.i();
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");

        return new CategoryListItemHolder(parent, presenter);
    }

    @Override
    public void onBindViewHolder(CategoryListItemHolder holder, int position) {
        Intrinsics.f(holder, "holder");

        holder.bind(categories.get(position));
    }

    /**
     * Keeps a reference to the given list and redraws every row. Later changes to that list show
     * only after another notify.
     */
    public final void setCategories(List<Category> value) {
        Intrinsics.f(value, "value");
        categories = value;
        notifyDataSetChanged();
    }
}
