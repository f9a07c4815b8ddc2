/*
 * Builds FeedPresenter instances for the Dagger graph by holding one javax.inject Provider per
 * presenter dependency and resolving them only when get() is called. The constructor and create()
 * just store the fourteen providers, and nothing is looked up at that point. get() calls every
 * provider's get() in constructor order and passes the results to newInstance(), which calls the
 * FeedPresenter constructor. Each get() therefore builds a new presenter, while whether its
 * dependencies are fresh or shared depends on how each Provider is scoped.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenterMethods;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implementing Dagger's Factory<FeedPresenter> lets the graph use this object wherever a Provider
 * of FeedPresenter is needed; every field is final, so it holds no mutable state after
 * construction.
 */
public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
    /**
     * Each field is a Provider rather than an instance, so creating this factory does not create
     * any presenter dependency; they are pulled only when get() runs.
     */
    private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenter;
    private final Provider<PollResultPresenterMethods> pollResultPresenter;
    private final Provider<ItemLikeUseCaseMethods> itemLikeUseCase;
    private final Provider<FeedRepositoryApi> feedRepository;
    private final Provider<UserRepositoryApi> userRepository;
    private final Provider<UtilityRepositoryApi> utilityRepository;
    private final Provider<UserLikeRepositoryApi> userLikeRepository;
    private final Provider<ResourceProviderApi> resourceProvider;
    private final Provider<KitchenPreferencesApi> kitchenPreferences;
    private final Provider<NavigatorMethods> navigator;
    private final Provider<FeedAdManager> feedAdManager;
    private final Provider<FeedTrackingHelper> feedTrackingHelper;
    private final Provider<FirebaseFeedTrackingHelper> firebaseFeedTrackingHelper;
    private final Provider<TrackingApi> trackingApi;

    /**
     * Stores the providers as given without null checks; a null provider only surfaces as a
     * NullPointerException once get() dereferences it.
     */
    public FeedPresenter_Factory(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenter,Provider<PollResultPresenterMethods> pollResultPresenter,Provider<ItemLikeUseCaseMethods> itemLikeUseCase,Provider<FeedRepositoryApi> feedRepository,Provider<UserRepositoryApi> userRepository,Provider<UtilityRepositoryApi> utilityRepository,Provider<UserLikeRepositoryApi> userLikeRepository,Provider<ResourceProviderApi> resourceProvider,Provider<KitchenPreferencesApi> kitchenPreferences,Provider<NavigatorMethods> navigator,Provider<FeedAdManager> feedAdManager,Provider<FeedTrackingHelper> feedTrackingHelper,Provider<FirebaseFeedTrackingHelper> firebaseFeedTrackingHelper,Provider<TrackingApi> trackingApi) {
          this.videoAutoPlayPresenter = videoAutoPlayPresenter;
          this.pollResultPresenter = pollResultPresenter;
          this.itemLikeUseCase = itemLikeUseCase;
          this.feedRepository = feedRepository;
          this.userRepository = userRepository;
          this.utilityRepository = utilityRepository;
          this.userLikeRepository = userLikeRepository;
          this.resourceProvider = resourceProvider;
          this.kitchenPreferences = kitchenPreferences;
          this.navigator = navigator;
          this.feedAdManager = feedAdManager;
          this.feedTrackingHelper = feedTrackingHelper;
          this.firebaseFeedTrackingHelper = firebaseFeedTrackingHelper;
          this.trackingApi = trackingApi;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order as
     * the fields.
     */
    public static FeedPresenter_Factory create(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenter,Provider<PollResultPresenterMethods> pollResultPresenter,Provider<ItemLikeUseCaseMethods> itemLikeUseCase,Provider<FeedRepositoryApi> feedRepository,Provider<UserRepositoryApi> userRepository,Provider<UtilityRepositoryApi> utilityRepository,Provider<UserLikeRepositoryApi> userLikeRepository,Provider<ResourceProviderApi> resourceProvider,Provider<KitchenPreferencesApi> kitchenPreferences,Provider<NavigatorMethods> navigator,Provider<FeedAdManager> feedAdManager,Provider<FeedTrackingHelper> feedTrackingHelper,Provider<FirebaseFeedTrackingHelper> firebaseFeedTrackingHelper,Provider<TrackingApi> trackingApi) {
        return new FeedPresenter_Factory(videoAutoPlayPresenter, pollResultPresenter, itemLikeUseCase, feedRepository, userRepository, utilityRepository, userLikeRepository, resourceProvider, kitchenPreferences, navigator, feedAdManager, feedTrackingHelper, firebaseFeedTrackingHelper, trackingApi);
    }

    /**
     * Builds a presenter directly from ready instances, bypassing the providers, and get() also
     * routes through here, so a change to FeedPresenter's constructor is mirrored in this one
     * call. Arguments are passed positionally, so their order must match that constructor's
     * parameter list.
     */
    public static FeedPresenter newInstance(VideoAutoPlayPresenterMethods videoAutoPlayPresenter,PollResultPresenterMethods pollResultPresenter,ItemLikeUseCaseMethods itemLikeUseCase,FeedRepositoryApi feedRepository,UserRepositoryApi userRepository,UtilityRepositoryApi utilityRepository,UserLikeRepositoryApi userLikeRepository,ResourceProviderApi resourceProvider,KitchenPreferencesApi kitchenPreferences,NavigatorMethods navigator,FeedAdManager feedAdManager,FeedTrackingHelper feedTrackingHelper,FirebaseFeedTrackingHelper firebaseFeedTrackingHelper,TrackingApi trackingApi) {
        return new FeedPresenter(videoAutoPlayPresenter, pollResultPresenter, itemLikeUseCase, feedRepository, userRepository, utilityRepository, userLikeRepository, resourceProvider, kitchenPreferences, navigator, feedAdManager, feedTrackingHelper, firebaseFeedTrackingHelper, trackingApi);
    }

    @Override
    public FeedPresenter get() {
        // Resolves each of the fourteen providers once per invocation, in field order; two calls
        // therefore yield two distinct FeedPresenter objects, even if a singleton-scoped provider
        // hands the same repository to both.
        return newInstance(videoAutoPlayPresenter.get(), pollResultPresenter.get(), itemLikeUseCase.get(), feedRepository.get(), userRepository.get(), utilityRepository.get(), userLikeRepository.get(), resourceProvider.get(), kitchenPreferences.get(), navigator.get(), feedAdManager.get(), feedTrackingHelper.get(), firebaseFeedTrackingHelper.get(), trackingApi.get());
    }
}
