/*
 * Dagger members injector that fills the dependency fields of a FeedPresenter from providers given
 * at creation. When injectMembers runs, the presenter receives an event bus, the API and user
 * services, preferences and a video player service. The event bus goes through the base
 * presenter's injector, and the other fields are set directly.
 */
package com.solrilia.kitchenstories.mvp.feed;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl_MembersInjector;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedPresenter_MembersInjector implements MembersInjector<FeedPresenter> {
  private final Provider<EventBus> mEventBusProvider;

  private final Provider<UltronService> ultronServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserContentService> userContentServiceProvider;

  private final Provider<KitchenPreferences> kitchenPreferencesProvider;

  private final Provider<VideoPlayerService> videoPlayerServiceProvider;

  public FeedPresenter_MembersInjector(
      Provider<EventBus> mEventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<UserContentService> userContentServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<VideoPlayerService> videoPlayerServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // only later, at injection.
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert ultronServiceProvider != null;
    this.ultronServiceProvider = ultronServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert userContentServiceProvider != null;
    this.userContentServiceProvider = userContentServiceProvider;
    assert kitchenPreferencesProvider != null;
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    assert videoPlayerServiceProvider != null;
    this.videoPlayerServiceProvider = videoPlayerServiceProvider;
  }

  /**
   * Static factory that just forwards to the constructor; the providers must be passed in the
   * constructor's order.
   */
  public static MembersInjector<FeedPresenter> create(
      Provider<EventBus> mEventBusProvider,
      Provider<UltronService> ultronServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<UserContentService> userContentServiceProvider,
      Provider<KitchenPreferences> kitchenPreferencesProvider,
      Provider<VideoPlayerService> videoPlayerServiceProvider) {
    return new FeedPresenter_MembersInjector(
        mEventBusProvider,
        ultronServiceProvider,
        userServiceProvider,
        userContentServiceProvider,
        kitchenPreferencesProvider,
        videoPlayerServiceProvider);
  }

  @Override
  public void injectMembers(FeedPresenter instance) {
    // Rejects a null target up front rather than failing midway with some fields already set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field belongs to the base presenter, so that class's own injector sets it
    // before the feed-specific fields.
    BasePresenterImpl_MembersInjector.injectMEventBus(instance, mEventBusProvider);
    // Each get call asks the provider for an instance now; whether that instance is shared or new
    // depends on the binding's scope, not on this class.
    instance.ultronService = ultronServiceProvider.get();
    instance.userService = userServiceProvider.get();
    instance.userContentService = userContentServiceProvider.get();
    instance.kitchenPreferences = kitchenPreferencesProvider.get();
    instance.videoPlayerService = videoPlayerServiceProvider.get();
  }
}
