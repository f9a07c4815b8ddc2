/*
 * Injects EssentialListPresenter's UltronService and EventBus fields from the object graph. attach
 * resolves both bindings, and getDependencies reports them for members injection. injectMembers
 * copies their current values into the presenter.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class EssentialListPresenter$$InjectAdapter extends Binding<EssentialListPresenter> {
  private Binding<UltronService> mUltronService;
  private Binding<EventBus> mEventBus;

  public EssentialListPresenter$$InjectAdapter() {
    // The provide key is null and get is not overridden, so this binding only fills an existing
    // instance; EssentialListFragment creates the presenter with new and then injects it.
    super(null, "members/com.solrilia.kitchenstories.mvp.essentials.EssentialListPresenter", false, EssentialListPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", EssentialListPresenter.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", EssentialListPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(mEventBus);
  }

  @Override
  public void injectMembers(EssentialListPresenter object) {
    object.mUltronService = mUltronService.get();
    object.mEventBus = mEventBus.get();
  }
}
