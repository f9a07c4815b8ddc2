/*
 * Dagger binding for DataPrivacyPresenter. attach looks up bindings for its two injected fields by
 * key, getDependencies reports them as member-injection dependencies, and get or injectMembers
 * fill the fields from them, so attach must run first.
 */
package com.solrilia.kitchenstories.mvp.setting;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class DataPrivacyPresenter$$InjectAdapter extends Binding<DataPrivacyPresenter> {
  private Binding<KitchenPreferences> mKitchenPreferences;
  private Binding<EventBus> mEventBus;

  public DataPrivacyPresenter$$InjectAdapter() {
    super("com.solrilia.kitchenstories.mvp.setting.DataPrivacyPresenter", "members/com.solrilia.kitchenstories.mvp.setting.DataPrivacyPresenter", false, DataPrivacyPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mKitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", DataPrivacyPresenter.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", DataPrivacyPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed only as member injections, since the constructor takes no arguments.
    injectMembersBindings.add(mKitchenPreferences);
    injectMembersBindings.add(mEventBus);
  }

  @Override
  public DataPrivacyPresenter get() {
    // Built with the no-argument constructor, then filled like an existing object.
    DataPrivacyPresenter result = new DataPrivacyPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DataPrivacyPresenter object) {
    // Each get asks the linked binding for an instance, and the assigned names must match
    // DataPrivacyPresenter's package-visible fields.
    object.mKitchenPreferences = mKitchenPreferences.get();
    object.mEventBus = mEventBus.get();
  }
}
