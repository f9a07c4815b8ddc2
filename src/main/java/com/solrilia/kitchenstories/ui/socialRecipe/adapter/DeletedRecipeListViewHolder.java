/*
 * Row for a recipe that has been deleted: tapping anywhere on it hands the row's current adapter
 * position to the owning adapter's acknowledgeDeletion, which records the acknowledgement and
 * removes the row.
 */
package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DeletedRecipeListViewHolder extends SocialListViewHolder implements View.OnClickListener {

    private final SocialRecipeListAdapter mAdapter;

    public DeletedRecipeListViewHolder(View itemView, SocialRecipeListAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    void bind(SocialDataHolder data, DisplayImageOptions mOptionsForThumbnails, boolean isFavorite) {
        // Binding only defers to the base class, which does nothing here.
        super.bind(data, mOptionsForThumbnails, isFavorite);
    }

    @Override
    public void onClick(View v) {
        mAdapter.acknowledgeDeletion(getAdapterPosition(), v);
    }
}
