/*
 * Builds SettingsDetailPresenter instances for Dagger from six providers: feature toggles,
 * installation data, notification manager, kitchen preferences, navigator and tracking. The
 * injector calls create once with the providers, then get whenever a presenter is needed; get
 * pulls one dependency from each provider and passes them to newInstance, which calls the
 * presenter constructor. newInstance can also be called directly when the dependencies are already
 * in hand.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import com.solrilia.kitchenstories.common.notification.NotificationManagerProvider;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Stores providers rather than resolved dependencies, so nothing is resolved until get runs.
 */
public final class SettingsDetailPresenter_Factory implements Factory<SettingsDetailPresenter> {
    private final Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider;

    private final Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider;

    private final Provider<NotificationManagerProvider> notificationManagerProvider;

    private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingApiProvider;

    /**
     * Parameter order matches the presenter constructor; all three entry points keep it, and
     * changing one without the others breaks compilation since each slot has a distinct type.
     */
    public SettingsDetailPresenter_Factory(Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider, Provider<NotificationManagerProvider> notificationManagerProvider, Provider<KitchenPreferencesApi> kitchenPreferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.installationDataRepositoryProvider = installationDataRepositoryProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.kitchenPreferencesProvider = kitchenPreferencesProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingApiProvider = trackingApiProvider;
    }

    @Override
    public SettingsDetailPresenter get() {
        // Each call asks every provider again and then constructs a new presenter, so two calls
        // give two separate presenters; whether they share dependencies depends on how each
        // provider is scoped.
        return newInstance(featureToggleRepositoryProvider.get(), installationDataRepositoryProvider.get(), notificationManagerProvider.get(), kitchenPreferencesProvider.get(), navigatorProvider.get(), trackingApiProvider.get());
    }

    /**
     * Static entry point used instead of the constructor; it only wraps the providers and resolves
     * nothing.
     */
    public static SettingsDetailPresenter_Factory create(Provider<FeatureToggleRepositoryApi> featureToggleRepositoryProvider, Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider, Provider<NotificationManagerProvider> notificationManagerProvider, Provider<KitchenPreferencesApi> kitchenPreferencesProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingApiProvider) {
        return new SettingsDetailPresenter_Factory(featureToggleRepositoryProvider, installationDataRepositoryProvider, notificationManagerProvider, kitchenPreferencesProvider, navigatorProvider, trackingApiProvider);
    }

    /**
     * Despite the parameter names, these are resolved dependencies, not providers; they go
     * straight into the constructor.
     */
    public static SettingsDetailPresenter newInstance(FeatureToggleRepositoryApi featureToggleRepositoryProvider, InstallationDataRepositoryApi installationDataRepositoryProvider, NotificationManagerProvider notificationManagerProvider, KitchenPreferencesApi kitchenPreferencesProvider, NavigatorMethods navigatorProvider, TrackingApi trackingApiProvider) {
        return new SettingsDetailPresenter(featureToggleRepositoryProvider, installationDataRepositoryProvider, notificationManagerProvider, kitchenPreferencesProvider, navigatorProvider, trackingApiProvider);
    }
}
