/*
 * Shows one row of how-to videos with two slots side by side. The constructor creates two
 * VideoHolder children, adds their views to the row container and keeps them in the same order.
 * bind() then fills the left slot with the first video and shows the right slot only when a second
 * video is given.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;

import java.util.ArrayList;

class HowToVideoHolder extends RecyclerView.ViewHolder {

    /**
     * Index 0 is the left slot and index 1 the right; bind() relies on this order.
     */
    final ArrayList<VideoHolder> inflatedViews;

    public HowToVideoHolder(LayoutInflater inflater, ViewGroup parent,
                            RecipeDetailContract.Presenter presenter) {

        super(inflater.inflate(R.layout.list_item_recipe_howto_videos, parent, false));
        ButterKnife.bind(this, itemView);

        int videoCountPerLine = 2;
        LinearLayout itemsContainer =
                (LinearLayout) itemView.findViewById(R.id.details_recipe_howto_videos);
        this.inflatedViews = new ArrayList<>(videoCountPerLine);

        for (int i = 0; i < videoCountPerLine; ++i) {
            // With 2 per line, i=0 gives left true and right false, and i=1 gives left false and
            // right true, so each child knows which edge it sits on.
            boolean isMostLeft = i % videoCountPerLine == 0;
            boolean isMostRight = i % videoCountPerLine == videoCountPerLine - 1;

            createHolder(inflater, presenter, itemsContainer, isMostLeft, isMostRight);
        }
    }

    private void createHolder(LayoutInflater inflater, RecipeDetailContract.Presenter presenter,
                              LinearLayout itemsContainer, boolean isMostLeft,
                              boolean isMostRight) {
        VideoHolder holder =
                new VideoHolder(inflater, itemsContainer, presenter, isMostLeft, isMostRight);
        inflatedViews.add(holder);
        // Adding in creation order keeps the visual order equal to the list order.
        itemsContainer.addView(holder.itemView);
    }

    public void bind(Video video1, Video video2) {
        VideoHolder holder = inflatedViews.get(0);
        if (holder != null) {
            holder.bind(video1);
        }

        holder = inflatedViews.get(1);
        if (holder != null) {
            // Visibility is set in both branches because a recycled row may have hidden the right
            // slot on an earlier bind.
            if (video2 != null) {
                holder.setVisibility(true);
                holder.bind(video2);
            } else {
                holder.setVisibility(false);
            }
        }
    }
}
