/*
 * Backs the playback screen for one selected video. The constructor fills the injected EventBus
 * and UltronService through a scoped object graph. The presenter listens on the bus only between
 * onResume and onPause. loadRecommendations asks the service for videos related to the selection,
 * and the answer comes back later as a VideoRecommendationEvent that is passed to the attached
 * view. countVideoView reports the view of the selection to the service.
 */
package com.solrilia.kitchenstories.ui.playback;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesTvApp;
import com.solrilia.kitchenstories.event.VideoRecommendationEvent;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaybackPresenter implements PlaybackContract.Presenter {

  //******************************************************************************************
  // Private Fields
  @Inject EventBus mEventBus;
  @Inject UltronService mUltronService;

  private PlaybackContract.PlaybackView mView;
  private Video mSelectedVideo;
  private boolean mVideoViewCounted = false;

  //******************************************************************************************
  // Public Constructors

  public PlaybackPresenter(PlaybackContract.PlaybackView view, Video selectedVideo,
      Context context) {
    mView = view;
    mSelectedVideo = selectedVideo;
    // The context must be an Activity, since it is cast for BaseActivityModule; both @Inject
    // fields stay null until the inject call below.
    ObjectGraph objectGraph = KitchenStoriesTvApp.get(context).createScopedModules(new BaseActivityModule((android.app.Activity) context));
    objectGraph.inject(this);
  }

  //******************************************************************************************
  // Public Methods
  @Override public void onResume(PlaybackContract.PlaybackView videoFeedView) {
    mView = videoFeedView;
    // Registration lasts until onPause, which also clears mView, so bus events only arrive while a
    // view is attached.
    mEventBus.register(this);
  }

  @Override public void onPause() {
    mView = null;
    mEventBus.unregister(this);
  }

  @Override public void loadRecommendations() {
    mUltronService.loadVideoRecommendations(mSelectedVideo.id);
  }

  @SuppressWarnings("unused") @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(VideoRecommendationEvent event) {
    // Only recommendations whose mVideoId equals the selected video's id reach the view; replies
    // for any other video are ignored.
    if (event != null && mSelectedVideo != null && event.mVideoId.equals(mSelectedVideo.id)) {
      mView.setVideoRecommendations(event.mVideos);
    }
  }

  @Override public void countVideoView() {
    // The flag makes this post at most once per presenter however often it is called; with no
    // selected video nothing is posted and the flag stays false.
    if (!mVideoViewCounted && mSelectedVideo != null) {
      mUltronService.postVideoView(mSelectedVideo.id);
      mVideoViewCounted = true;
    }
  }
}
