/*
 * Toggles the current user's like on a feed item and reports the outcome as a ToggleLikeResult. A
 * logged-out user is sent to login and nothing changes. Otherwise the like is removed or saved
 * through UserLikeRepositoryApi, depending on its current state, and a tracking event records the
 * new state with the screen it came from. After a fresh like, the feedback request screen may be
 * opened, gated by two preference flags.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLikeUseCase implements ItemLikeUseCaseMethods {
    private final NavigatorMethods navigator;
    private final KitchenPreferencesApi preferences;
    private final TrackingApi tracking;
    private final UserLikeRepositoryApi userLikeRepository;
    private final UserRepositoryApi userRepository;

    public ItemLikeUseCase(UserRepositoryApi userRepository, UserLikeRepositoryApi userLikeRepository, KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userLikeRepository, "userLikeRepository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.userRepository = userRepository;
        this.userLikeRepository = userLikeRepository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override
    public boolean isLiked(FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        return this.userLikeRepository.isLiked(feedItem.getId());
    }

    @Override
    public ToggleLikeResult toggleLike(FeedItem feedItem, TrackPropertyValue openFrom) {
        ToggleLikeResult toggleLikeResult;
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        if (!this.userRepository.isLoggedIn()) {
            // Opens login with like-specific screen, header and tracking values; on this path
            // there is no repository call and no tracking event.
            CommonNavigatorMethodExtensionsKt.openLogin(this.navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_LIKE, PropertyValue.LIKE);
            toggleLikeResult = ToggleLikeResult.NO_OP;
        } else if (isLiked(feedItem)) {
            this.userLikeRepository.unlike(feedItem);
            // The false argument records the new, unliked state.
            this.tracking.trackEvent(TrackEvent.Companion.likeRecipeButton(feedItem, false, openFrom));
            toggleLikeResult = ToggleLikeResult.UNLIKED;
        } else {
            // Saves through the repository's DefaultImpls helper rather than calling saveLike
            // directly, so that helper's defaults apply.
            UserLikeRepositoryApi.DefaultImpls.saveLikeWithDefaults(this.userLikeRepository, feedItem, 0, 2, null);
            this.tracking.trackEvent(TrackEvent.Companion.likeRecipeButton(feedItem, true, openFrom));
            toggleLikeResult = ToggleLikeResult.LIKED;
        }
        // After a like, show the feedback request once
        if (toggleLikeResult == ToggleLikeResult.LIKED && !this.preferences.isFirstStartWithinTwoDays() && !this.preferences.hasSeenFeedbackRequest()) {
            this.navigator.navigate("common/feedback", null, null);
            // Set after navigating, so the request is shown at most once while this preference
            // stays true.
            this.preferences.setHasSeenFeedbackRequest(true);
        }
        return toggleLikeResult;
    }
}
