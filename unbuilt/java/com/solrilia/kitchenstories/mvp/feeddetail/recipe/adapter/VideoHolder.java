/*
 * Shows one video as a tappable row with a title and a preview image, and hands taps to the
 * presenter. The constructor inflates the row, binds its views and registers the holder as the
 * row's click listener. bind stores the video that a later tap passes to startVideo.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.base.Video;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final RecipeDetailContract.PresenterMethods mPresenter;
    @Bind(R.id.details_howto_video_image) ImageView mPreview;
    @Bind(R.id.details_howto_video_title) TextView mTitle;
    private Video mVideo;

    public VideoHolder(LayoutInflater inflater, ViewGroup viewGroup, RecipeDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_details_howto_video, viewGroup, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(Video video) {
        mVideo = video;
        // A null video leaves the title and image as they were, yet a tap still calls startVideo
        // with null.
        if (video != null) {
            mTitle.setText(video.video_title);
            // Without a preview image nothing is loaded, and the image view keeps whatever it
            // already showed.
            if (!FieldHelper.isEmpty(video.preview_image)) {
                ImageLoaderWrapper.loadIfUrlChanged(video.preview_image.url, mPreview);
            }
        }
    }

    @Override public void onClick(View v) {
        mPresenter.startVideo(mVideo, "RECIPE_VIDEO_LIST");
    }
}
