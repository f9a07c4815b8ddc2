/*
 * Fills the four @Inject fields of VideoPlayerPresenter from Dagger providers, calling each
 * provider's get() on every injection. Callers build it through create or the constructor, then
 * call injectMembers after constructing the presenter, because the presenter's constructor does
 * not receive these services.
 */
package com.solrilia.kitchenstories.mvp.video;

import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoPlayerPresenter_MembersInjector
    implements MembersInjector<VideoPlayerPresenter> {
  private final Provider<UtilityService> mUtilityServiceProvider;

  private final Provider<UltronService> mUltronServiceProvider;

  private final Provider<VideoPlayerService> mVideoPlayerServiceProvider;

  private final Provider<EventBus> mEventBusProvider;

  public VideoPlayerPresenter_MembersInjector(
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<VideoPlayerService> mVideoPlayerServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert mUtilityServiceProvider != null;
    this.mUtilityServiceProvider = mUtilityServiceProvider;
    assert mUltronServiceProvider != null;
    this.mUltronServiceProvider = mUltronServiceProvider;
    assert mVideoPlayerServiceProvider != null;
    this.mVideoPlayerServiceProvider = mVideoPlayerServiceProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<VideoPlayerPresenter> create(
      Provider<UtilityService> mUtilityServiceProvider,
      Provider<UltronService> mUltronServiceProvider,
      Provider<VideoPlayerService> mVideoPlayerServiceProvider,
      Provider<EventBus> mEventBusProvider) {
    return new VideoPlayerPresenter_MembersInjector(
        mUtilityServiceProvider, mUltronServiceProvider, mVideoPlayerServiceProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(VideoPlayerPresenter instance) {
    if (instance == null) {
      // A null target fails at once rather than on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns now, so scoping is decided by the
    // providers.
    instance.mUtilityService = mUtilityServiceProvider.get();
    instance.mUltronService = mUltronServiceProvider.get();
    instance.mVideoPlayerService = mVideoPlayerServiceProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }
}
