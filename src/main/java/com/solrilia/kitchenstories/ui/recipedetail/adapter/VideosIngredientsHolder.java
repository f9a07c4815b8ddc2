/*
 * Puts the how-to videos section and the ingredients section side by side in one row, each driven
 * by its own child holder. The constructor inflates both child layouts against itemView, gives
 * them equal width and matching margins, and adds videos first, then ingredients. bind forwards
 * the data to both child holders in that same order.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.UtilityService;

class VideosIngredientsHolder extends RecyclerView.ViewHolder {

    private final HowToVideosWholeHolder howToVideosWholeHolder;
    @NonNull
    private final IngredientsHolder ingredientsHolder;

    public VideosIngredientsHolder(View itemView, UnifiedRecipe recipe) {
        super(itemView);
        // The video count and whether a video link exists are read once here and passed to
        // HowToVideosWholeHolder's constructor, so they are fixed when the row is built.
        int videosCount = recipe.getHowToVideosAsList().size();
        boolean videoLinkPresent = !TextUtils.isEmpty(recipe.getVideoLink());
        Context context = itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup mainView = (ViewGroup) itemView;
        // Inflating with mainView as parent but attachToRoot false gives each child layout params
        // of the parent's type without adding it yet. This is what lets the casts to
        // LinearLayout.LayoutParams below succeed when itemView is a LinearLayout.
        howToVideosWholeHolder = new HowToVideosWholeHolder(inflater.inflate(R.layout.details_howto_videos_whole, mainView, false), videosCount, videoLinkPresent);
        ingredientsHolder = new IngredientsHolder(inflater.inflate(R.layout.details_ingredients, mainView, false));

        int margin = context.getResources().getDimensionPixelSize(R.dimen.recipe_details_land_combined_item_margin_phone);

        // Width 0 with weight 1 on both children splits the row's width evenly between them, after
        // each one's left and right margin.
        LinearLayout.LayoutParams ingredients = (LinearLayout.LayoutParams) ingredientsHolder.itemView.getLayoutParams();
        ingredients.weight = 1;
        ingredients.width = 0;
        ingredients.setMargins(margin, 0, margin, 0);
        LinearLayout.LayoutParams videos = (LinearLayout.LayoutParams) howToVideosWholeHolder.itemView.getLayoutParams();
        videos.setMargins(margin, 0, margin, 0);
        videos.weight = 1;
        videos.width = 0;
        mainView.addView(howToVideosWholeHolder.itemView);
        mainView.addView(ingredientsHolder.itemView);
    }

    /**
     * Binds videos first, then ingredients; the serving count is only needed for the ingredient
     * amounts.
     */
    public void bind(Activity context, UnifiedRecipe recipe, UtilityService utilityService, int currentNumServings) {
        howToVideosWholeHolder.bind(context, recipe);
        ingredientsHolder.bind(context, recipe, utilityService, currentNumServings);
    }
}
