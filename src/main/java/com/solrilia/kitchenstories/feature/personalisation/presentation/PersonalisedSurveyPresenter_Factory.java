/*
 * A Dagger factory that builds PersonalisedSurveyPresenter from three providers: tracking, the
 * personalisation repository and the navigator. Each get call reads a value from every provider
 * and passes them to newInstance, which calls the presenter's constructor. So this factory caches
 * nothing; whether the dependencies are shared depends on the providers given. The static create
 * method wraps the three providers in a new factory, while newInstance builds a presenter directly
 * from dependencies already in hand, without providers.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalisedSurveyPresenter_Factory implements Factory<PersonalisedSurveyPresenter> {

    /**
     * Supplies the TrackingApi handed to each new presenter.
     */
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Supplies the personalisation repository handed to each new presenter.
     */
    private final Provider<PersonalisationRepositoryApi> repositoryProvider;

    /**
     * Supplies the navigator that each new presenter uses for going back and opening feeds.
     */
    private final Provider<NavigatorMethods> navigatorProvider;

    public PersonalisedSurveyPresenter_Factory(Provider<TrackingApi> trackingProvider,
                                               Provider<PersonalisationRepositoryApi> repositoryProvider,
                                               Provider<NavigatorMethods> navigatorProvider) {
        this.trackingProvider = trackingProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Each call builds a new presenter; the providers are read in constructor argument order.
     */
    @Override
    public PersonalisedSurveyPresenter get() {
        return newInstance(trackingProvider.get(), repositoryProvider.get(),
                navigatorProvider.get());
    }

    /**
     * Only wraps the providers; no dependency is read until get is called.
     */
    public static PersonalisedSurveyPresenter_Factory create(
            Provider<TrackingApi> trackingProvider,
            Provider<PersonalisationRepositoryApi> personalisationRepository,
            Provider<NavigatorMethods> navigatorProvider) {
        return new PersonalisedSurveyPresenter_Factory(trackingProvider, personalisationRepository,
                navigatorProvider);
    }

    /**
     * Creates the presenter directly from dependencies that are already resolved.
     */
    public static PersonalisedSurveyPresenter newInstance(TrackingApi tracking,
                                                          PersonalisationRepositoryApi personalisationRepository,
                                                          NavigatorMethods navigator) {
        return new PersonalisedSurveyPresenter(tracking, personalisationRepository, navigator);
    }
}
