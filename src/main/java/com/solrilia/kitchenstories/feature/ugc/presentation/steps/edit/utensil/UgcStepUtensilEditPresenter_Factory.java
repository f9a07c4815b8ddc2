/*
 * Builds the utensil edit presenter for Dagger from five collaborators: the step-edit,
 * suggestions, additional-info and detailed-info use cases plus the tracking API. The factory
 * keeps only providers, so creating it resolves nothing. Each get() asks every provider for an
 * instance and passes them to newInstance in constructor order. Whether those instances are shared
 * or fresh depends on how each provider is bound, not on this class.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCaseMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCaseMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcStepUtensilEditPresenter_Factory implements Factory<UgcStepUtensilEditPresenter> {
  private final Provider<UgcStepEditUseCaseMethods> stepEditUseCaseProvider;

  private final Provider<SuggestionsUseCaseMethods<Utensil>> suggestionsUseCaseProvider;

  private final Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider;

  private final Provider<UtensilDetailedInfoUseCaseMethods> detailedInfoUseCaseProvider;

  private final Provider<TrackingApi> trackingApiProvider;

  public UgcStepUtensilEditPresenter_Factory(
      Provider<UgcStepEditUseCaseMethods> stepEditUseCaseProvider,
      Provider<SuggestionsUseCaseMethods<Utensil>> suggestionsUseCaseProvider,
      Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider,
      Provider<UtensilDetailedInfoUseCaseMethods> detailedInfoUseCaseProvider,
      Provider<TrackingApi> trackingApiProvider) {
    this.stepEditUseCaseProvider = stepEditUseCaseProvider;
    this.suggestionsUseCaseProvider = suggestionsUseCaseProvider;
    this.additionalInfoUseCaseProvider = additionalInfoUseCaseProvider;
    this.detailedInfoUseCaseProvider = detailedInfoUseCaseProvider;
    this.trackingApiProvider = trackingApiProvider;
  }

  @Override
  public UgcStepUtensilEditPresenter get() {
    // Each provider is read once per call, in constructor parameter order. All five types differ,
    // so a wrong order fails to compile rather than mixing up collaborators.
    return newInstance(
        stepEditUseCaseProvider.get(),
        suggestionsUseCaseProvider.get(),
        additionalInfoUseCaseProvider.get(),
        detailedInfoUseCaseProvider.get(),
        trackingApiProvider.get());
  }

  public static UgcStepUtensilEditPresenter_Factory create(
      Provider<UgcStepEditUseCaseMethods> stepEditUseCaseProvider,
      Provider<SuggestionsUseCaseMethods<Utensil>> suggestionsUseCaseProvider,
      Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider,
      Provider<UtensilDetailedInfoUseCaseMethods> detailedInfoUseCaseProvider,
      Provider<TrackingApi> trackingApiProvider) {
    // Only stores the providers; none of them is called until get().
    return new UgcStepUtensilEditPresenter_Factory(stepEditUseCaseProvider, suggestionsUseCaseProvider, additionalInfoUseCaseProvider, detailedInfoUseCaseProvider, trackingApiProvider);
  }

  /**
   * Lets a caller that already holds the five instances skip the providers, as get() does. It adds
   * nothing beyond the constructor call.
   */
  public static UgcStepUtensilEditPresenter newInstance(
      UgcStepEditUseCaseMethods stepEditUseCase,
      SuggestionsUseCaseMethods<Utensil> suggestionsUseCase,
      AdditionalInfoUseCaseMethods additionalInfoUseCase,
      UtensilDetailedInfoUseCaseMethods detailedInfoUseCase, TrackingApi trackingApi) {
    return new UgcStepUtensilEditPresenter(stepEditUseCase, suggestionsUseCase, additionalInfoUseCase, detailedInfoUseCase, trackingApi);
  }
}
