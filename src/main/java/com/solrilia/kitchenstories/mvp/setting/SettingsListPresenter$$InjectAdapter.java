/*
 * Lets Dagger fill the two injected fields of SettingsListPresenter on a presenter built
 * elsewhere. attach first asks the linker for the two bindings by type key. getDependencies
 * reports them as member-injection dependencies. injectMembers then copies one instance from each
 * into the presenter, so attach must run before injectMembers.
 */
package com.solrilia.kitchenstories.mvp.setting;

import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SettingsListPresenter$$InjectAdapter extends Binding<SettingsListPresenter> {
  private Binding<InstallationDataService> mInstallationDataService;
  private Binding<KitchenPreferences> mKitchenPreferences;

  public SettingsListPresenter$$InjectAdapter() {
    // The null provide key and the members/ key register this as a member-injection binding for
    // SettingsListPresenter; the false flag marks it as not a singleton.
    super(null, "members/com.solrilia.kitchenstories.mvp.setting.SettingsListPresenter", false, SettingsListPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mInstallationDataService = (Binding<InstallationDataService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.InstallationDataService", SettingsListPresenter.class, getClass().getClassLoader());
    mKitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", SettingsListPresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mInstallationDataService);
    injectMembersBindings.add(mKitchenPreferences);
  }

  @Override
  public void injectMembers(SettingsListPresenter object) {
    object.mInstallationDataService = mInstallationDataService.get();
    object.mKitchenPreferences = mKitchenPreferences.get();
  }
}
