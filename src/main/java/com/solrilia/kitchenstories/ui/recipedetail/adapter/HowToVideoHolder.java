/*
 * A single video tile in the recipe detail list. The constructor finds the root, preview and title
 * views once. bind sets the title and then loads the preview image. A click on the tile starts
 * VideoPlayerActivity with the video link and the id from getRecipeOrVideoIdForTracking, then
 * posts BUTTON_VIDEO_PLAY with RECIPE_VIDEO_LIST as its source.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;

class HowToVideoHolder extends RecyclerView.ViewHolder {
    private String mRecipeId;

    final View root;
    final ImageView preview;
    final TextView title;

    public HowToVideoHolder(View itemView) {
        super(itemView);
        root = itemView;
        preview = (ImageView) itemView.findViewById(R.id.details_howto_video_image);
        title = (TextView) itemView.findViewById(R.id.details_howto_video_title);
    }

    public void bind(final Activity activity, final UnifiedRecipe recipe, final RecipeHowToVideo item) {
        // The listener reads this field at click time, not at bind time, so it always reports the
        // id from the most recent bind.
        mRecipeId = recipe.getUid();
        title.setText(item.getTitle());
        root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                VideoPlayerActivity.start(activity, item.getLink(), item.getRecipeOrVideoIdForTracking(mRecipeId), "PAGE_RECIPE_DETAIL");
                TrackEvent.event("BUTTON_VIDEO_PLAY")
                        .add("VIDEO_ID", item.getLink())
                        .add("SOURCE_ID", item.getRecipeOrVideoIdForTracking(mRecipeId))
                        .add("OPEN_FROM", "RECIPE_VIDEO_LIST")
                        .post();
            }
        });
        ImageLoaderWrapper.loadIfUrlChanged(item.getPreviewImage(), preview);
    }
}
