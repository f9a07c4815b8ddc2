/*
 * Dagger Factory that builds a new UgcStepPresenter on each get() call from six stored Providers.
 * get() delegates to the static provideInstance, which resolves every Provider and passes the
 * results to the presenter's constructor. The static create method builds the factory from the
 * same six Providers. Unlike the ingredient factory, this one also feeds a ResourceProviderApi, as
 * the presenter's first argument.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcStepPresenter_Factory implements Factory<UgcStepPresenter> {
  /**
   * Despite its name, this field is itself a Provider; it yields the ResourceProviderApi that
   * becomes the presenter's first constructor argument.
   */
  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  /**
   * Supplies the list use case typed to DraftStep; this generic type has to agree with the
   * presenter's matching constructor parameter.
   */
  private final Provider<EditableListUseCaseMethods<DraftStep>> stepListUseCaseProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcStepPresenter_Factory(
      Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftStep>> stepListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.resourceProvider = resourceProvider;
    this.ugcRepositoryProvider = ugcRepositoryProvider;
    this.stepListUseCaseProvider = stepListUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public UgcStepPresenter get() {
    return provideInstance(resourceProvider, ugcRepositoryProvider, stepListUseCaseProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  public static UgcStepPresenter provideInstance(
      Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftStep>> stepListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    // The Providers are resolved in constructor-parameter order, from resourceProvider through
    // trackingProvider. An exception from any get() propagates and stops construction.
    return new UgcStepPresenter(resourceProvider.get(), ugcRepositoryProvider.get(), stepListUseCaseProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static factory method that only captures the six Providers; none of them is called until get()
   * runs.
   */
  public static UgcStepPresenter_Factory create(
      Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftStep>> stepListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new UgcStepPresenter_Factory(resourceProvider, ugcRepositoryProvider, stepListUseCaseProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
