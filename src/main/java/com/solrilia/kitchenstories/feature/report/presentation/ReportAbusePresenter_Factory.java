/*
 * A Dagger factory for ReportAbusePresenter. It keeps one provider per constructor dependency, and
 * each get call pulls a value from every provider and builds a new presenter. The providers are
 * passed in the same order as the presenter's constructor: resources, repository, navigator,
 * tracking. create and newInstance are the static entry points for the factory and for a direct
 * build.
 */
package com.solrilia.kitchenstories.feature.report.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.ReportAbuseRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportAbusePresenter_Factory implements Factory<ReportAbusePresenter> {
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<ReportAbuseRepositoryApi> reportRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProvider;
    private final Provider<TrackingApi> trackingApiProvider;

    public ReportAbusePresenter_Factory(Provider<ResourceProviderApi> resourceProvider, Provider<ReportAbuseRepositoryApi> reportRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        this.resourceProvider = resourceProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingApiProvider = trackingApiProvider;
    }

    public static ReportAbusePresenter_Factory create(Provider<ResourceProviderApi> resourceProvider, Provider<ReportAbuseRepositoryApi> reportRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        return new ReportAbusePresenter_Factory(resourceProvider, reportRepositoryProvider, navigatorProvider, trackingApiProvider);
    }

    public static ReportAbusePresenter newInstance(ResourceProviderApi resourceProvider, ReportAbuseRepositoryApi reportRepository, NavigatorMethods navigator, TrackingApi trackingApi) {
        return new ReportAbusePresenter(resourceProvider, reportRepository, navigator, trackingApi);
    }

    @Override
    public ReportAbusePresenter get() {
        // No caching: each call returns a fresh presenter with whatever the providers hand out at
        // that moment.
        return newInstance(this.resourceProvider.get(), this.reportRepositoryProvider.get(), this.navigatorProvider.get(), this.trackingApiProvider.get());
    }
}
