package com.solrilia.kitchenstories.mvp.video;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

/**
 * The player's list of recommended videos (lost class, written from VideoPlayerActivity): one title a
 * video, read from the presenter on each bind; a click starts that video.
 */
public class VideoRecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VideoPlayerContract.Presenter mPresenter;

    public VideoRecommendationAdapter(VideoPlayerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Video video = mPresenter.getVideoRecommendations().get(position);
        ((TextView) holder.itemView).setText(video.getVideoTitle());
        holder.itemView.setOnClickListener(v -> mPresenter.startNewVideo(video));
    }

    @Override
    public int getItemCount() {
        List<Video> videos = mPresenter.getVideoRecommendations();
        return videos == null ? 0 : videos.size();
    }
}
