/*
 * Shows one video tile with a title and preview image and hands clicks to the presenter. The
 * constructor inflates list_item_recipe_video, binds the views, registers the holder as the item's
 * click listener and sets side padding from the mostLeft/mostRight flags. bind() stores the video
 * that onClick later passes on, and setVisibility shows or collapses the tile's base layout.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.percent.PercentFrameLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

class VideoHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.details_howto_video_base)
    PercentFrameLayout mBase;
    @BindView(R.id.details_howto_video_image)
    KSImageView mPreview;
    @BindView(R.id.details_howto_video_title)
    TextView mTitle;
    private final RecipeDetailContract.Presenter mPresenter;
    private Video mVideo;

    public VideoHolder(LayoutInflater inflater, ViewGroup parent,
                       RecipeDetailContract.Presenter presenter, boolean mostLeft, boolean mostRight) {
        super(inflater.inflate(R.layout.list_item_recipe_video, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        // Sets the gap between tiles. With mostLeft true and mostRight false, the item gets left
        // padding 0 and right padding videoSidePaddingPixel, so the outer edges stay flush while
        // inner tiles keep a gap.
        int videoSidePaddingPixel = ViewHelper.getPixelByDensity(parent.getResources(), 4);

        itemView.setPadding(mostLeft ? 0 : videoSidePaddingPixel, 0, mostRight ? 0 : videoSidePaddingPixel, 0);
    }

    /**
     * A null video only resets mVideo: the title and preview keep what they showed before, and a
     * later click passes null to startVideo.
     */
    public void bind(Video video) {
        mVideo = video;
        if (video != null) {
            mTitle.setText(video.video_title);
            mPreview.loadUrl(video.preview_image);
        }
    }

    @Override
    public void onClick(View v) {
        mPresenter.startVideo(mVideo, "RECIPE_VIDEO_LIST");
    }

    public void setVisibility(boolean visible) {
        mBase.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
