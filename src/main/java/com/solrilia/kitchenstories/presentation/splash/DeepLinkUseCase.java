/*
 * Turns an incoming deep link into a tracking event plus navigation, exposed as a Single that
 * emits true once handling is done. handleDeepLink first records an event built from the link's
 * type and destination. It then returns a stream chosen by destination. A public profile link with
 * a slug loads that user before navigating, and every other link navigates straight to its target.
 * Tracking happens at call time, while navigation happens only when the returned Single is
 * subscribed.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import io.reactivex.Single;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DeepLinkUseCase implements DeepLinkUseCaseMethods {
    private final PublicUserContentRepositoryApi publicUserContentRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public DeepLinkUseCase(PublicUserContentRepositoryApi publicUserContentRepository,
                           NavigatorMethods navigator, TrackingApi tracking) {
        this.publicUserContentRepository = publicUserContentRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Only a public-profile link with a non-null slug (a user link's last segment) gets its own
     * stream. Every other destination, and a profile link without a slug, uses the generic fallback
     * below.
     */
    private Single<Boolean> createDeepLinkStream(DeepLink deepLink) {
        // Stays null unless a destination-specific stream is built below. Null selects the generic
        // fallback at the return.
        Single<Boolean> dispatchStream = null;
        switch (deepLink.getDestination()) {
            case DESTINATION_PUBLIC_PROFILE: {
                String username = deepLink.getSlug();

                if (username != null) {
                    // Looks up the user by slug. On success it opens the public profile, passing
                    // the user and DEEPLINK as the source. On failure it opens the main screen
                    // instead. In both paths the user value is then replaced by true.
                    dispatchStream = publicUserContentRepository.getPublicUser(username)
                            .doOnSuccess(publicUser -> navigator.navigate("profile/public",
                                    MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER",
                                            publicUser), TuplesKt.to(
                                            "extra_open_from",
                                            PropertyValue.DEEPLINK)), null))
                            .doOnError(throwable -> CommonNavigatorMethodExtensionsKt.openMain(navigator, true))
                            .map(ignored -> true);
                }
                break;
            }
        }

        // The fallback runs navigateToDeepLink inside doOnSuccess. Nothing navigates until a
        // subscriber arrives, and each subscription navigates again.
        return dispatchStream != null ? dispatchStream : Single.just(true).doOnSuccess(value -> navigator.navigateToDeepLink(deepLink));
    }

    /**
     * Maps the link type to a source value and the destination to a page, then builds the deeplink
     * event. For example, an APP_SHORTCUT link to DESTINATION_SHOPPING_LIST gives
     * SHORTCUT_SHOPPING_LIST and PAGE_SHOPPING_LIST. A plain LINK to the same destination gives
     * LINK and PAGE_SHOPPING_LIST.
     */
    private TrackEvent buildTrackEvent(DeepLink deepLink) {
        PropertyValue linkValue;
        switch (deepLink.getType()) {
            case LINK:
                linkValue = PropertyValue.LINK;
                break;
            case APP_SHORTCUT: {
                switch (deepLink.getDestination()) {
                    case DESTINATION_RECIPE_OF_THE_DAY:
                        linkValue = PropertyValue.SHORTCUT_RECIPE_OF_THE_DAY;
                        break;
                    case DESTINATION_SHOPPING_LIST:
                        linkValue = PropertyValue.SHORTCUT_SHOPPING_LIST;
                        break;
                    case DESTINATION_SEARCH:
                        linkValue = PropertyValue.SHORTCUT_CATEGORIES;
                        break;
                    case DESTINATION_PROFILE:
                        linkValue = PropertyValue.SHORTCUT_MY_RECIPES;
                        break;
                    // Shortcut destinations not listed above, such as a recipe detail, are tracked
                    // as a plain LINK.
                    default:
                        linkValue = PropertyValue.LINK;
                }
                break;
            }
            case PUSH_NOTIFICATION_CONTENT :
                linkValue = PropertyValue.PUSH_CONTENT;
                break;
            case PUSH_NOTIFICATION_COMMENT :
                linkValue = PropertyValue.PUSH_COMMENT;
                break;
            // A link type not covered here throws instead of producing an event with no source
            // value. The destination switch below does the same.
            default: throw new kotlin.NoWhenBranchMatchedException();
        }
        TrackPropertyValue linkPage;
        switch (deepLink.getDestination()) {
            case DESTINATION_RECIPE_OF_THE_DAY:
                linkPage = Page.PAGE_RECIPE_DETAIL;
                break;
            case DESTINATION_SHOPPING_LIST:
                linkPage = Page.PAGE_SHOPPING_LIST;
                break;
            case DESTINATION_SEARCH_KEYWORD:
                linkPage = Page.PAGE_SEARCH;
                break;
            case DESTINATION_PUBLIC_PROFILE:
                linkPage = Page.PAGE_PROFILE;
                break;
            case DESTINATION_SEARCH:
                linkPage = Page.PAGE_SEARCH;
                break;
            case DESTINATION_PROFILE:
                linkPage = Page.PAGE_PROFILE;
                break;
            case DESTINATION_PAYWALL:
                linkPage = Page.PAGE_RM_PAYWALL;
                break;
            case DESTINATION_VIDEO_OVERVIEW:
                linkPage = Page.PAGE_VIDEO_OVERVIEW;
                break;
            case DESTINATION_VIDEO_DETAIL:
                linkPage = Page.PAGE_VIDEO_PLAYER;
                break;
            case DESTINATION_COMMENT_DETAIL:
                linkPage = Page.PAGE_COMMENTS;
                break;
            case DESTINATION_ARTICLE_DETAIL:
                linkPage = Page.PAGE_ARTICLE_DETAIL;
                break;
            case DESTINATION_ALL_ARTICLES:
                // linkPage is typed as TrackPropertyValue, so it can hold either a Page constant
                // or a PropertyValue such as this one.
                linkPage = PropertyValue.ARTICLES;
                break;
            case DESTINATION_ALL_RECIPES:
                linkPage = PropertyValue.RECIPES;
                break;
            case DESTINATION_CATEGORIES:
                linkPage = Page.PAGE_CATEGORIES;
                break;
            // Invalid links are tracked against the feed, the same as feed links.
            case DESTINATION_INVALID:
            case DESTINATION_FEED:
                linkPage = PropertyValue.FEED;
                break;
            case DESTINATION_RECIPE_DETAIL:
                linkPage = Page.PAGE_RECIPE_DETAIL;
                break;
            default: throw new kotlin.NoWhenBranchMatchedException();
        }

        // Id, slug and UTM parameter are passed through exactly as read from the link.
        return TrackEvent.Companion.deeplink(
                linkValue,
                linkPage,
                deepLink.getId(),
                deepLink.getSlug(),
                deepLink.getUtmParameter());
    }

    /**
     * Tracking runs synchronously here, once per call, even if the returned Single is never
     * subscribed.
     */
    @Override public Single<Boolean> handleDeepLink(DeepLink deepLink) {
        tracking.track(buildTrackEvent(deepLink));
        // Errors from the stream are turned into true. This includes a failed profile lookup after
        // it has already opened the main screen. As a result, subscribers receive true on every
        // path built above.
        return createDeepLinkStream(deepLink).onErrorReturnItem(true);
    }
}
