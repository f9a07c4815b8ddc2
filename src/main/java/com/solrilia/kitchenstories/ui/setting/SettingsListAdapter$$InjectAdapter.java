/*
 * Lets Dagger fill the three injected fields of SettingsListAdapter. attach looks up a binding for
 * each field's type, and getDependencies reports those bindings as members-injection dependencies.
 * injectMembers then copies each binding's current value into the adapter. attach must run before
 * injectMembers, since the binding fields start out null.
 */
package com.solrilia.kitchenstories.ui.setting;

import com.solrilia.kitchenstories.service.api.ContentUpdateService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

public final class SettingsListAdapter$$InjectAdapter extends Binding<SettingsListAdapter> implements MembersInjector<SettingsListAdapter> {
  private Binding<KitchenPreferences> mPrefs;
  private Binding<ContentUpdateService> mContentUpdateService;
  private Binding<EventBus> bus;

  public SettingsListAdapter$$InjectAdapter() {
    // There is no provide key and no singleton flag, so this binding only injects members into an
    // adapter built elsewhere, here by the adapter's own constructor.
    super(null, "members/com.solrilia.kitchenstories.ui.setting.SettingsListAdapter", false, SettingsListAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPrefs = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", SettingsListAdapter.class, getClass().getClassLoader());
    mContentUpdateService = (Binding<ContentUpdateService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ContentUpdateService", SettingsListAdapter.class, getClass().getClassLoader());
    bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", SettingsListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPrefs);
    injectMembersBindings.add(mContentUpdateService);
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(SettingsListAdapter object) {
    // Writes straight to the adapter's package-private fields, which is why this class sits in the
    // same package.
    object.mPrefs = mPrefs.get();
    object.mContentUpdateService = mContentUpdateService.get();
    object.bus = bus.get();
  }
}
