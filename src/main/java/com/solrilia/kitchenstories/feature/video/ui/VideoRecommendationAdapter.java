/*
 * Lists the presenter's recommended videos in a RecyclerView. Both the item count and binding read
 * the list from the presenter on each call, so the adapter keeps no copy of it. Each holder
 * receives the presenter so a tap can start playback, and the item at position 0 is bound as the
 * first entry.
 */
package com.solrilia.kitchenstories.feature.video.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.video.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VideoRecommendationAdapter extends RecyclerView.Adapter<VideoRecommendationHolder> {
    private final PresenterMethods presenter;

    public VideoRecommendationAdapter(final PresenterMethods presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final VideoRecommendationHolder holder, final int position) {
        final List<Video> recommendedVideos = this.presenter.getRecommendedVideos();
        if (recommendedVideos != null) {
            // getOrNull returns null for a position past the end of the list, and the holder then
            // keeps its previous content.
            final Video video = CollectionsKt.getOrNull(recommendedVideos, position);
            if (video != null) {
                holder.bind(video, position == 0);
            }
        }
    }

    @Override
    public VideoRecommendationHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new VideoRecommendationHolder(parent, this.presenter);
    }

    @Override
    public int getItemCount() {
        final List<Video> recommendedVideos = this.presenter.getRecommendedVideos();
        // A null list counts as empty.
        return (recommendedVideos == null) ? 0 : recommendedVideos.size();
    }
}
