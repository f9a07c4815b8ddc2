/*
 * Builds UgcStepEditPresenter instances for a Dagger graph. The factory holds one Provider per
 * presenter constructor dependency. Each get() asks every provider for a value and hands them, in
 * constructor order, to newInstance, which calls the presenter constructor. create() wraps a set
 * of providers in a new factory, and newInstance lets a caller build a presenter directly from
 * dependencies it has already resolved.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UgcStepEditPresenter_Factory implements Factory<UgcStepEditPresenter> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until get() runs.
   */
  private final Provider<ResourceProviderApi> resourceProvider;

  private final Provider<UgcRepositoryApi> repository;

  private final Provider<UgcStepEditUseCaseMethods> useCase;

  /**
   * Despite the field name, this provider yields an editable-list use case over DraftUtensil, and
   * its value becomes the presenter's fourth constructor argument.
   */
  private final Provider<EditableListUseCaseMethods<DraftUtensil>> ingredientsUseCase;

  private final Provider<MediaPickerPresenterMethods> mediaPicker;

  private final Provider<VideoAutoPlayPresenterMethods> autoPlay;

  private final Provider<NavigatorMethods> navigator;

  private final Provider<TrackingApi> tracking;

  public UgcStepEditPresenter_Factory(Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> repository, Provider<UgcStepEditUseCaseMethods> useCase,
      Provider<EditableListUseCaseMethods<DraftUtensil>> ingredientsUseCase,
      Provider<MediaPickerPresenterMethods> mediaPicker,
      Provider<VideoAutoPlayPresenterMethods> autoPlay, Provider<NavigatorMethods> navigator,
      Provider<TrackingApi> tracking) {
    this.resourceProvider = resourceProvider;
    this.repository = repository;
    this.useCase = useCase;
    this.ingredientsUseCase = ingredientsUseCase;
    this.mediaPicker = mediaPicker;
    this.autoPlay = autoPlay;
    this.navigator = navigator;
    this.tracking = tracking;
  }

  @Override
  public UgcStepEditPresenter get() {
    // Every call resolves all eight providers again. Whether two presenters share a dependency
    // therefore depends only on how each provider is scoped. The argument order here must match
    // newInstance's parameter list, because several parameters are interfaces that a reordering
    // could still type-check against.
    return newInstance(resourceProvider.get(), repository.get(), useCase.get(), ingredientsUseCase.get(), mediaPicker.get(), autoPlay.get(), navigator.get(), tracking.get());
  }

  /**
   * Static entry point that takes the same eight providers as the constructor, in the same order.
   */
  public static UgcStepEditPresenter_Factory create(Provider<ResourceProviderApi> resourceProvider,
      Provider<UgcRepositoryApi> repository, Provider<UgcStepEditUseCaseMethods> useCase,
      Provider<EditableListUseCaseMethods<DraftUtensil>> ingredientsUseCase,
      Provider<MediaPickerPresenterMethods> mediaPicker,
      Provider<VideoAutoPlayPresenterMethods> autoPlay, Provider<NavigatorMethods> navigator,
      Provider<TrackingApi> tracking) {
    return new UgcStepEditPresenter_Factory(resourceProvider, repository, useCase, ingredientsUseCase, mediaPicker, autoPlay, navigator, tracking);
  }

  /**
   * Creates a presenter without any providers. Changing the presenter constructor means changing
   * this signature and the call in get().
   */
  public static UgcStepEditPresenter newInstance(ResourceProviderApi resourceProvider,
      UgcRepositoryApi repository, UgcStepEditUseCaseMethods useCase,
      EditableListUseCaseMethods<DraftUtensil> ingredientsUseCase,
      MediaPickerPresenterMethods mediaPicker, VideoAutoPlayPresenterMethods autoPlay,
      NavigatorMethods navigator, TrackingApi tracking) {
    return new UgcStepEditPresenter(resourceProvider, repository, useCase, ingredientsUseCase, mediaPicker, autoPlay, navigator, tracking);
  }
}
