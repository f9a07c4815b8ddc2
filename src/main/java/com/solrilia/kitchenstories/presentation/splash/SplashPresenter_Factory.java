/*
 * Dagger factory for SplashPresenter, which needs thirteen collaborators. These are the deep-link
 * use case, repositories for users, installation data, feed, local media, comments, utilities and
 * subscriptions, and helpers for localization, build configuration, preferences, navigation and
 * tracking. Each collaborator arrives as a Provider that is only stored at construction. Nothing
 * is resolved until a presenter is requested through get. The constructor, create and newInstance
 * share one fixed parameter order, and that order has to stay aligned with the SplashPresenter
 * constructor.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    /**
     * The use case is held by its interface type, so any binding of DeepLinkUseCaseMethods can be
     * supplied here, not only DeepLinkUseCase.
     */
    private final Provider<DeepLinkUseCaseMethods> deepLinkUseCaseProvider;
    private final Provider<UserRepositoryApi> userRepositoryProvider;
    private final Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider;
    private final Provider<FeedRepositoryApi> feedRepositoryProvider;
    private final Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider;
    private final Provider<LocalizationHelperApi> localizationHelperProvider;
    private final Provider<CommentRepositoryApi> commentRepositoryProvider;
    private final Provider<UtilityRepositoryApi> utilityRepositoryProvider;
    private final Provider<BuildConfigurationApi> buildConfigurationProvider;
    private final Provider<KitchenPreferencesApi> kitchenPreferencesProvider;
    private final Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider;
    /**
     * The presenter receives the navigator and tracking like any other collaborator. The sharing
     * presenter and the deep-link use case receive the same two types through their own factories.
     */
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependency instances.
     */
    public SplashPresenter_Factory(Provider<DeepLinkUseCaseMethods> deepLinkUseCaseProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider, Provider<FeedRepositoryApi> feedRepositoryProvider, Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider, Provider<LocalizationHelperApi> localizationHelperProvider, Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<BuildConfigurationApi> buildConfigurationProvider, Provider<KitchenPreferencesApi> kitchenPreferencesProvider, Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.installationDataRepositoryProvider = installationDataRepositoryProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.localMediaRepositoryProvider = localMediaRepositoryProvider;
        this.localizationHelperProvider = localizationHelperProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.utilityRepositoryProvider = utilityRepositoryProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.kitchenPreferencesProvider = kitchenPreferencesProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static hook for generated component code. It passes the thirteen providers through unchanged
     * and in the same order.
     */
    public static SplashPresenter_Factory create(Provider<DeepLinkUseCaseMethods> deepLinkUseCaseProvider, Provider<UserRepositoryApi> userRepositoryProvider, Provider<InstallationDataRepositoryApi> installationDataRepositoryProvider, Provider<FeedRepositoryApi> feedRepositoryProvider, Provider<LocalMediaRepositoryApi> localMediaRepositoryProvider, Provider<LocalizationHelperApi> localizationHelperProvider, Provider<CommentRepositoryApi> commentRepositoryProvider, Provider<UtilityRepositoryApi> utilityRepositoryProvider, Provider<BuildConfigurationApi> buildConfigurationProvider, Provider<KitchenPreferencesApi> kitchenPreferencesProvider, Provider<SubscriptionRepositoryApi> subscriptionRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new SplashPresenter_Factory(deepLinkUseCaseProvider, userRepositoryProvider, installationDataRepositoryProvider, feedRepositoryProvider, localMediaRepositoryProvider, localizationHelperProvider, commentRepositoryProvider, utilityRepositoryProvider, buildConfigurationProvider, kitchenPreferencesProvider, subscriptionRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds a presenter from ready instances without going through providers. Arguments are
     * positional, so they must follow the SplashPresenter constructor order exactly.
     */
    public static SplashPresenter newInstance(DeepLinkUseCaseMethods deepLinkUseCaseMethods, UserRepositoryApi userRepositoryApi, InstallationDataRepositoryApi installationDataRepositoryApi, FeedRepositoryApi feedRepositoryApi, LocalMediaRepositoryApi localMediaRepositoryApi, LocalizationHelperApi localizationHelperApi, CommentRepositoryApi commentRepositoryApi, UtilityRepositoryApi utilityRepositoryApi, BuildConfigurationApi buildConfigurationApi, KitchenPreferencesApi kitchenPreferencesApi, SubscriptionRepositoryApi subscriptionRepositoryApi, NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new SplashPresenter(deepLinkUseCaseMethods, userRepositoryApi, installationDataRepositoryApi, feedRepositoryApi, localMediaRepositoryApi, localizationHelperApi, commentRepositoryApi, utilityRepositoryApi, buildConfigurationApi, kitchenPreferencesApi, subscriptionRepositoryApi, navigatorMethods, trackingApi);
    }

    /**
     * Resolves every provider once, in declaration order, and constructs a new presenter per call.
     * Whether the collaborators are shared across presenters depends on how each provider is
     * scoped.
     */
    @Override public SplashPresenter get() {
        return newInstance(deepLinkUseCaseProvider.get(), userRepositoryProvider.get(), installationDataRepositoryProvider.get(), feedRepositoryProvider.get(), localMediaRepositoryProvider.get(), localizationHelperProvider.get(), commentRepositoryProvider.get(), utilityRepositoryProvider.get(), buildConfigurationProvider.get(), kitchenPreferencesProvider.get(), subscriptionRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
