package com.solrilia.kitchenstories.ui.playback;

import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@code Binding<PlaybackPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting The MembersInjector
 * </ul>
 * 
 * @generated
 */
@SuppressWarnings({ "unchecked", "unqualified-field-access" })
public final class PlaybackPresenter$$InjectAdapter extends Binding<PlaybackPresenter> {
  private Binding<EventBus> mEventBus;
  private Binding<UltronService> mUltronService;

  /**
   * Constructs a new {@code Binding<PlaybackPresenter>}.
   */
  public PlaybackPresenter$$InjectAdapter() {
    super(null, "members/com.solrilia.kitchenstories.ui.playback.PlaybackPresenter", NOT_SINGLETON, PlaybackPresenter.class);
  }

  /**
   * Attach to resolve infrastructure dependencies.
   * 
   * @param linker the linker that supplies the bindings for requested keys.
   */
  @Override
  public void attach(Linker linker) {
    mEventBus = (Binding<EventBus>)linker.requestBinding("org.greenrobot.eventbus.EventBus", PlaybackPresenter.class, getClass().getClassLoader());
    mUltronService = (Binding<UltronService>)linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", PlaybackPresenter.class, getClass().getClassLoader());
  }

  /**
   * Add the transitive set of dependencies.
   * 
   * @param getBindings the set of dependencies injected into the constructor.
   * @param injectMembersBindings the set of dependencies injected into members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(mUltronService);
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   * 
   * @param object the instance to inject members into.
   */
  @Override
  public void injectMembers(PlaybackPresenter object) {
    object.mEventBus = mEventBus.get();
    object.mUltronService = mUltronService.get();
  }
}
