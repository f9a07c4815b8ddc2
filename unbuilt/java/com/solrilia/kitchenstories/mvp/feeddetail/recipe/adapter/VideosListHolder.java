/*
 * Holds one VideoHolder per video of the recipe and stacks their rows in a single container. The
 * constructor counts the videos once and creates that many child holders. bind then fills them
 * from the presenter's recipe, so it expects the same video counts as at construction; otherwise
 * its indexing runs past the list.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.base.Video;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;
import java.util.List;

class VideosListHolder extends RecyclerView.ViewHolder {
    /**
     * Index 0 holds the main recipe video when there is one, followed by the how-to videos in list
     * order.
     */
    final ArrayList<VideoHolder> inflatedViews;
    private final boolean mHasRecipeVideo;

    public VideosListHolder(LayoutInflater inflater, ViewGroup viewGroup, RecipeDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_howto_videos_whole, viewGroup, false));
        Recipe recipe = presenter.getRecipe();
        int howtoCount = FieldHelper.isEmpty(recipe.howto_videos) ? 0 : recipe.howto_videos.size();
        mHasRecipeVideo = recipe.video != null && !FieldHelper.isEmpty(recipe.video.video_url);
        LinearLayout parent = (LinearLayout) itemView.findViewById(R.id.details_howto_videos_whole_root);
        // The capacity matches the number of holders about to be created; for example, a recipe
        // video plus 2 how-to videos gives 3.
        inflatedViews = new ArrayList<>(mHasRecipeVideo ? (howtoCount+1) : howtoCount);
        if (mHasRecipeVideo) {
            createHolder(inflater, presenter, parent);
        }
        for (int i = 0; i < howtoCount; i++) {
            createHolder(inflater, presenter, parent);
        }
    }

    private void createHolder(LayoutInflater inflater, RecipeDetailContract.PresenterMethods presenter, LinearLayout parent) {
        VideoHolder holder = new VideoHolder(inflater, parent, presenter);
        inflatedViews.add(holder);
        parent.addView(holder.itemView);
    }

    public void bind(RecipeDetailContract.PresenterMethods presenter) {
        Recipe recipe = presenter.getRecipe();
        if (mHasRecipeVideo) {
            inflatedViews.get(0).bind(recipe.video);
        }
        if (!FieldHelper.isEmpty(recipe.howto_videos)) {

            List<Video> videos = recipe.howto_videos;
            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);

                // The index shifts by one when slot 0 belongs to the recipe video. In that
                // example, how-to video 1 binds holder 2.
                VideoHolder holder = inflatedViews.get(mHasRecipeVideo ? i + 1 : i);
                holder.bind(video);
            }
        }

    }
}
