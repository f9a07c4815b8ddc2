/*
 * Builds one combined list row that places the video list and the ingredients card side by side in
 * a single inflated container. The constructor creates both child holders against that container,
 * gives each of them equal weight and the phone margin, then adds them. bind hands the presenter
 * to the video list and the servings count to the ingredients card.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;

class VideosIngredientsHolder extends RecyclerView.ViewHolder {
    private final VideosListHolder mVideosListHolder;
    @NonNull private final IngredientsHolder mIngredientsHolder;

    public VideosIngredientsHolder(LayoutInflater inflater, ViewGroup viewGroup, RecipeDetailContract.PresenterMethods presenter, int currentServingsCount) {
        super(inflater.inflate(R.layout.details_videos_ingredients_utensils_layout, viewGroup, false));

        ViewGroup v = (ViewGroup) itemView;
        mVideosListHolder = new VideosListHolder(inflater, v, presenter);
        mIngredientsHolder = new IngredientsHolder(inflater, v, presenter, currentServingsCount);

        Context context = itemView.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_phone);
        // This cast assumes the container is a LinearLayout, since each child was inflated with it
        // as parent and so received params generated by it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIngredientsHolder.itemView.getLayoutParams();
        // Width 0 with weight 1 on both children makes them share the spare width equally, for
        // example half each.
        lp.weight = 1;
        lp.width = 0;
        lp.setMargins(margin, 0, margin, 0);

        lp = (LinearLayout.LayoutParams) mVideosListHolder.itemView.getLayoutParams();
        lp.setMargins(margin, 0, margin, 0);
        lp.weight = 1;
        lp.width = 0;


        v.addView(mVideosListHolder.itemView);
        v.addView(mIngredientsHolder.itemView);
    }

    public void bind(RecipeDetailContract.PresenterMethods presenter, int currentServingsCount) {
        mVideosListHolder.bind(presenter);
        mIngredientsHolder.bind(currentServingsCount);
    }
}
