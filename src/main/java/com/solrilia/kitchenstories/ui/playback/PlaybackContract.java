/*
 * Pairs a playback view that shows recommended videos with a presenter that follows its resume and
 * pause cycle, loads recommendations and counts views.
 */
package com.solrilia.kitchenstories.ui.playback;

import com.solrilia.kitchenstories.model.base.Video;

import java.util.List;

public interface PlaybackContract {

  interface PlaybackView {

    void setVideoRecommendations(List<Video> videos);
  }

  interface Presenter {

    void onResume(PlaybackView videoFeedView);

    void onPause();

    void loadRecommendations();

    void countVideoView();

  }
}
