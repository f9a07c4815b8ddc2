/*
 * Dagger factory that builds UgcStepListPresenter from five providers. get reads each provider on
 * every call and passes the values to newInstance, so each call constructs a new presenter. create
 * and newInstance are static entry points: one wraps the providers, the other calls the
 * constructor directly.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcStepListPresenter_Factory implements Factory<UgcStepListPresenter> {
    /**
     * Supplies the use case that the presenter's constructor parameter marks with the StepList
     * qualifier.
     */
    private final Provider<EditableListUseCaseMethods<DraftStep>> stepListUseCase;
    private final Provider<NavigatorMethods> navigator;
    private final Provider<ResourceProviderApi> resourceProvider;
    private final Provider<TrackingApi> tracking;
    private final Provider<UgcRepositoryApi> ugcRepository;

    /**
     * The providers are positional: resource provider, repository, step list use case, navigator,
     * tracking. This order must match create and the presenter constructor.
     */
    public UgcStepListPresenter_Factory(Provider<ResourceProviderApi> provider, Provider<UgcRepositoryApi> provider2, Provider<EditableListUseCaseMethods<DraftStep>> provider3, Provider<NavigatorMethods> provider4, Provider<TrackingApi> provider5) {
        this.resourceProvider = provider;
        this.ugcRepository = provider2;
        this.stepListUseCase = provider3;
        this.navigator = provider4;
        this.tracking = provider5;
    }

    public static UgcStepListPresenter_Factory create(Provider<ResourceProviderApi> provider, Provider<UgcRepositoryApi> provider2, Provider<EditableListUseCaseMethods<DraftStep>> provider3, Provider<NavigatorMethods> provider4, Provider<TrackingApi> provider5) {
        return new UgcStepListPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the presenter directly from ready values; the constructor's not-null checks apply to
     * each argument.
     */
    public static UgcStepListPresenter newInstance(ResourceProviderApi resourceProvider, UgcRepositoryApi ugcRepository, EditableListUseCaseMethods<DraftStep> stepListUseCase, NavigatorMethods navigator, TrackingApi tracking) {
        return new UgcStepListPresenter(resourceProvider, ugcRepository, stepListUseCase, navigator, tracking);
    }

    @Override
    public UgcStepListPresenter get() {
        // Providers are read in constructor order, and a provider that returns null makes the
        // presenter's not-null check throw.
        return newInstance(this.resourceProvider.get(), this.ugcRepository.get(), this.stepListUseCase.get(), this.navigator.get(), this.tracking.get());
    }
}
