/*
 * Dagger factory for UgcStepIngredientSelectionPresenter. It holds providers for resources, the
 * repository, the step-edit use case contract and tracking. Each get() resolves all four and
 * passes them, in constructor order, through newInstance to the presenter constructor.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCaseMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UgcStepIngredientSelectionPresenter_Factory implements Factory<UgcStepIngredientSelectionPresenter> {
  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<UgcRepositoryApi> repository;

  /**
   * The step-edit presenter's factory receives the same UgcStepEditUseCaseMethods type. Whether
   * the two screens get one shared instance depends entirely on how this provider is scoped.
   */
  private final Provider<UgcStepEditUseCaseMethods> useCase;

  private final Provider<TrackingApi> tracking;

  public UgcStepIngredientSelectionPresenter_Factory(Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> repository, Provider<UgcStepEditUseCaseMethods> useCase,
      Provider<TrackingApi> tracking) {
    this.resourceProvider = resourceProvider;
    this.repository = repository;
    this.useCase = useCase;
    this.tracking = tracking;
  }

  @Override
  public UgcStepIngredientSelectionPresenter get() {
    // Every call resolves all four providers again and keeps no instance of its own.
    return newInstance(resourceProvider.get(), repository.get(), useCase.get(), tracking.get());
  }

  public static UgcStepIngredientSelectionPresenter_Factory create(
      Provider<ResourceProviderApi> resourceProvider, Provider<UgcRepositoryApi> repository,
      Provider<UgcStepEditUseCaseMethods> useCase, Provider<TrackingApi> tracking) {
    return new UgcStepIngredientSelectionPresenter_Factory(resourceProvider, repository, useCase, tracking);
  }

  /**
   * Builds the presenter directly from resolved dependencies, in the order (resourceProvider,
   * repository, useCase, tracking).
   */
  public static UgcStepIngredientSelectionPresenter newInstance(ResourceProviderApi resourceProvider,
      UgcRepositoryApi repository, UgcStepEditUseCaseMethods useCase, TrackingApi tracking) {
    return new UgcStepIngredientSelectionPresenter(resourceProvider, repository, useCase, tracking);
  }
}
