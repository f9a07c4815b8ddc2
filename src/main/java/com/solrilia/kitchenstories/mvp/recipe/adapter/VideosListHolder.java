/*
 * Builds the recipe's how-to video section as a vertical run of HowToVideoHolder rows, each
 * carrying two videos. The constructor sizes the rows once from the recipe's howto_videos, adds
 * each row's view to the details_recipe_howto_videos container and keeps the holders in
 * inflatedViews. bind() later hands each row its pair of videos by index. The separator is hidden
 * only on tablets in landscape.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;
import java.util.List;

class VideosListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recipe_video_list_title)
    TextView mTitle;
    @BindView(R.id.separator)
    View mSeparator;

    /**
     * Rows in the order they were added to the container; row i shows videos 2i and 2i+1.
     */
    final ArrayList<HowToVideoHolder> inflatedViews;

    public VideosListHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_videos, parent, false));

        ButterKnife.bind(this, itemView);
        final Recipe recipe = presenter.getRecipe();
        // Requires presenter.getRecipe() to be non-null here. An empty list yields no rows, and
        // the row count fixed now is not revisited by bind().
        final int videoCount = FieldHelper.isEmpty(recipe.howto_videos) ? 0 : recipe.howto_videos.size();
        LinearLayout itemsContainer = (LinearLayout) itemView.findViewById(R.id.details_recipe_howto_videos);

        inflatedViews = new ArrayList<>(videoCount);

        // one holder shows two videos side by side
        for (int i = 0; i < videoCount; i += 2) {
            // Stepping by 2 makes ceil(n/2) rows: 5 videos give i = 0, 2, 4 and so 3 rows.
            createHolder(inflater, presenter, itemsContainer);
        }

        Context context = parent.getContext();
        if (ConfigurationUtils.isTablet(context) && ConfigurationUtils.isLandscapeOrientation(context)) {
            mSeparator.setVisibility(View.GONE);
        } else {
            mSeparator.setVisibility(View.VISIBLE);
        }
    }

    private void createHolder(LayoutInflater inflater, RecipeDetailContract.Presenter presenter, LinearLayout itemsContainer) {
        HowToVideoHolder holder = new HowToVideoHolder(inflater, itemsContainer, presenter);

        inflatedViews.add(holder);
        itemsContainer.addView(holder.itemView);
    }

    public void bind(RecipeDetailContract.Presenter presenter) {

        Recipe recipe = presenter.getRecipe();
        // Rebinding is skipped entirely when the recipe is null or has no how-to videos, so the
        // rows keep what they showed before.
        if (recipe != null && !FieldHelper.isEmpty(recipe.howto_videos)) {

            Video video;
            Video nextVideo;
            List<Video> howToVideos = recipe.howto_videos;
            for (int i = 0; i < inflatedViews.size(); i++) {
                video = null;
                nextVideo = null;
                int pos = i * 2;

                if (pos < 0) {
                    video = recipe.video;
                } else if (howToVideos.size() > pos) {
                    video = howToVideos.get(pos);
                }

                // Past the end of the list a slot stays null: with 5 videos, row 2 has pos 4, so
                // it gets video 4 and a null nextVideo.
                if (howToVideos.size() > pos + 1) {
                    nextVideo = howToVideos.get(pos + 1);
                }

                HowToVideoHolder holder = inflatedViews.get(i);
                holder.bind(video, nextVideo);
            }
        }
    }
}
