/*
 * A row that stacks video tiles vertically in a LinearLayout. The constructor inflates every tile
 * up front and keys each HowToVideoHolder by its position. Slot 0 holds the recipe's own video
 * when hasRecipeVideo is true, and the how-to videos follow it. bind builds the recipe's own video
 * as a RecipeHowToVideo and fills slot 0, then fills the later slots from getHowToVideosAsList.
 * The constructor's numItems and hasRecipeVideo must match the recipe given to bind, because a
 * slot that was never inflated comes back from the map as null.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HowToVideosWholeHolder extends RecyclerView.ViewHolder {
    Map<Integer, HowToVideoHolder> inflatedViews;
    final LinearLayout itemsContainer;

    public HowToVideosWholeHolder(View itemView, int numItems, boolean hasRecipeVideo) {
        super(itemView);
        itemsContainer = (LinearLayout) itemView.findViewById(R.id.details_howto_videos_whole_root);

        Context context = itemView.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflatedViews = new HashMap<>();

        if (hasRecipeVideo) {
            View view = inflater.inflate(R.layout.list_item_details_howto_video, itemsContainer, false);
            itemsContainer.addView(view);
            inflatedViews.put(0, new HowToVideoHolder(view));
        }
        for (int i = 0; i < numItems; i++) {
            View view = inflater.inflate(R.layout.list_item_details_howto_video, itemsContainer, false);
            itemsContainer.addView(view);
            // The shift keeps the how-to tiles after the recipe video: with hasRecipeVideo true
            // and numItems 2 the keys are 0, 1 and 2; with it false they are 0 and 1.
            inflatedViews.put(i + (hasRecipeVideo ? 1 : 0), new HowToVideoHolder(view));
        }
    }

    public void bind(Activity context, UnifiedRecipe recipe) {
        // This is worked out again from the recipe rather than taken from the constructor, so the
        // two must agree for the slot keys to line up.
        boolean hasRecipeVideo = !TextUtils.isEmpty(recipe.getVideoLink());

        if (hasRecipeVideo) {
            RecipeHowToVideo video = new RecipeHowToVideo();
            video.setCategory(recipe.getTitle());
            video.setLink(recipe.getVideoLink());
            // The preview comes from the recipe's own image, requested as "medium" and "portrait"
            // through getSmartImageServerString.
            video.setPreviewImage(ImageLoaderWrapper.getSmartImageServerString(recipe.getRecipeImage(), "medium", "portrait"));
            video.setTitle(recipe.getTitle());

            HowToVideoHolder holder = inflatedViews.get(0);
            holder.bind(context, recipe, video);
        }

        List<RecipeHowToVideo> items = recipe.getHowToVideosAsList();
        for (int i = 0; i < items.size(); i++) {
            RecipeHowToVideo video = items.get(i);
            // Uses the same offset as the constructor, so the list item at index i lands in the
            // tile inflated for it.
            HowToVideoHolder holder = inflatedViews.get(i + (hasRecipeVideo ? 1 : 0));
            holder.bind(context, recipe, video);
        }
    }
}
