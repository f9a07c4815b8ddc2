/*
 * Holds one video cell in the how-to grid. bind fills the title, a duration and views line, and
 * the preview image, and a tap passes the last bound video to the presenter.
 */
package com.solrilia.kitchenstories.mvp.howto;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.util.NumberHelper;

public class HowToHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.recipe_title)
    TextView mTitle;

    @BindView(R.id.recipe_information)
    TextView mVideoInformation;

    @BindView(R.id.recipe_image)
    KSImageView mImage;

    private final HowToContract.Presenter mPresenter;

    private Video mVideo;

    public HowToHolder(ViewGroup parent, HowToContract.Presenter presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_howto_video, parent, false));

        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        // The holder is its own click listener; mVideo is only set once bind has run.
        itemView.setOnClickListener(this);
    }


    public void bind(Video video) {
        mVideo = video;
        mTitle.setText(video.video_title);

        // The duration is multiplied by 1000 before formatting, so 90 is passed as 90000.
        String time = NumberHelper.formatTime(video.duration * 1000);
        String views = NumberHelper.getCountDisplayNumber(video.view_count);


        // Produces "time minutes-abbreviation ‧ views views-label", for example a duration string,
        // its unit, a middle dot, then the count and its label.
        mVideoInformation.setText(String.format("%s %s ‧ %s %s",
                                                time, itemView.getResources().getString(R.string.minutes_abbreviation),
                                                views, itemView.getResources().getString(R.string.video_views)));

        mImage.loadUrl(mVideo.preview_image, false);
    }

    @Override
    public void onClick(View v) {
        mPresenter.startVideo(mVideo);
    }
}
