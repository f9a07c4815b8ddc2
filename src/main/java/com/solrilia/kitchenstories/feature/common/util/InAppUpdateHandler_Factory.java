/*
 * Dagger factory that builds an InAppUpdateHandler from two providers, one for the preferences and
 * one for the utility repository. get asks both providers for values on each call and constructs a
 * new handler every time, so any sharing depends on what the providers return. newInstance builds
 * a handler directly from instances the caller already has.
 */
package com.solrilia.kitchenstories.feature.common.util;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InAppUpdateHandler_Factory
  implements Factory<InAppUpdateHandler>
{
  private Provider<KitchenPreferencesApi> kitchenPreferencesProvider;
  private Provider<UtilityRepositoryApi> utilityRepositoryProvider;

  public InAppUpdateHandler_Factory(Provider<KitchenPreferencesApi> kitchenPreferencesProvider, Provider<UtilityRepositoryApi> utilityRepositoryProvider)
  {
    this.kitchenPreferencesProvider = kitchenPreferencesProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
  }

  public static InAppUpdateHandler newInstance(KitchenPreferencesApi kitchenPreferences, UtilityRepositoryApi utilityRepository)
  {
    return new InAppUpdateHandler(kitchenPreferences, utilityRepository);
  }

  @Override
  public InAppUpdateHandler get()
  {
    // Arguments follow the handler constructor's order: preferences first, repository second.
    return newInstance(this.kitchenPreferencesProvider.get(), this.utilityRepositoryProvider.get());
  }
}
