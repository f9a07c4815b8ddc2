/*
 * Provides Dagger's member injection for HowToPresenter. attach asks the linker for bindings of
 * the three service types, getDependencies reports them as members-injection dependencies, and
 * injectMembers copies each binding's instance into the presenter's package-visible fields. attach
 * must run before injectMembers, because the three binding fields stay null until then.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UltronService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class HowToPresenter$$InjectAdapter extends Binding<HowToPresenter> {
  private Binding<UltronService> mUltronService;
  private Binding<EventBus> mEventBus;
  private Binding<FilterService> mFilterService;

  public HowToPresenter$$InjectAdapter() {
    // The null provide key, the "members/" key and the false singleton flag register this binding
    // for filling fields of an existing presenter, not as a provider of new ones.
    super(null, "members/com.solrilia.kitchenstories.mvp.howto.HowToPresenter", false, com.solrilia.kitchenstories.mvp.howto.HowToPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the presenter class as the requester and passes this adapter's class
    // loader, so the linker resolves every key for the same client.
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", com.solrilia.kitchenstories.mvp.howto.HowToPresenter.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", com.solrilia.kitchenstories.mvp.howto.HowToPresenter.class, getClass().getClassLoader());
    mFilterService = (Binding<FilterService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.FilterService", com.solrilia.kitchenstories.mvp.howto.HowToPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(mFilterService);
  }

  @Override
  public void injectMembers(com.solrilia.kitchenstories.mvp.howto.HowToPresenter object) {
    // Each get() hands back whatever instance its binding supplies; the presenter never looks
    // these services up itself.
    object.mUltronService = mUltronService.get();
    object.mEventBus = mEventBus.get();
    object.mFilterService = mFilterService.get();
  }
}
