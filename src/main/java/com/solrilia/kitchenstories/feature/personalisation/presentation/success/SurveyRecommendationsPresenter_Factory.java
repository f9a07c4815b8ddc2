/*
 * Lets Dagger build SurveyRecommendationsPresenter from providers of its tracking and navigator
 * dependencies. create wraps the two providers. Each get call asks both providers for a value and
 * passes the pair through newInstance, so every call yields a new presenter. Whether the
 * dependencies themselves are shared depends on how the providers are scoped.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.success;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyRecommendationsPresenter_Factory implements Factory<SurveyRecommendationsPresenter> {

    private final Provider<TrackingApi> trackingProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    public SurveyRecommendationsPresenter_Factory(Provider<TrackingApi> trackingProvider, Provider<NavigatorMethods> navigatorProvider) {
        this.trackingProvider = trackingProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SurveyRecommendationsPresenter_Factory create(Provider<TrackingApi> trackingProvider, Provider<NavigatorMethods> navigatorProvider) {
        return new SurveyRecommendationsPresenter_Factory(trackingProvider, navigatorProvider);
    }

    /**
     * Can also be called directly with ready values, bypassing the providers.
     */
    public static SurveyRecommendationsPresenter newInstance(final TrackingApi tracking, NavigatorMethods navigator) {
        return new SurveyRecommendationsPresenter(tracking, navigator);
    }

    @Override
    public SurveyRecommendationsPresenter get() {
        return SurveyRecommendationsPresenter_Factory.newInstance(trackingProvider.get(), navigatorProvider.get());
    }
}
