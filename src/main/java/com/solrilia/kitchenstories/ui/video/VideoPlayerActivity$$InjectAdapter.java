/*
 * Builds and injects VideoPlayerActivity for the Dagger object graph. attach looks up one binding
 * for each of the three injected fields, plus a members-only binding for BaseActivity.
 * getDependencies reports those four bindings to the graph. get and injectMembers then read values
 * from them. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.solrilia.kitchenstories.ui.video;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VideoPlayerActivity$$InjectAdapter extends Binding<VideoPlayerActivity> implements Provider<VideoPlayerActivity>, MembersInjector<VideoPlayerActivity> {
  private Binding<KitchenPreferences> mPreferences;
  private Binding<EventBus> mEventBus;
  private Binding<UtilityService> mUtilityService;
  private Binding<BaseActivity> supertype;

  public VideoPlayerActivity$$InjectAdapter() {
    // The first key names the provider binding and the second names the members binding. The false
    // flag marks the binding as not a singleton, so each get call builds a new activity.
    super("com.solrilia.kitchenstories.ui.video.VideoPlayerActivity", "members/com.solrilia.kitchenstories.ui.video.VideoPlayerActivity", false, VideoPlayerActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", VideoPlayerActivity.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", VideoPlayerActivity.class, getClass().getClassLoader());
    mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", VideoPlayerActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseActivity's field injection, not for a way to construct
    // a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseActivity", VideoPlayerActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the member-injection set and none into getBindings, because
    // construction takes no arguments.
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VideoPlayerActivity get() {
    VideoPlayerActivity result = new VideoPlayerActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoPlayerActivity object) {
    object.mPreferences = mPreferences.get();
    object.mEventBus = mEventBus.get();
    object.mUtilityService = mUtilityService.get();
    // The superclass fields are filled after this class's own three fields, so BaseActivity's
    // injected members are set last.
    supertype.injectMembers(object);
  }
}
