/*
 * Presenter for a debug settings screen. The view chooses a category with setCategory and then
 * asks getItems for that category's rows, which are rebuilt on every call from current preference
 * values. When a row is tapped, handleItemClick changes preference flags, clears the HTTP cache,
 * refreshes the feed or opens a view dialog. It then either asks the view to refresh its list or
 * shows a confirmation message. The settings themselves live in KitchenPreferencesApi, and the
 * chosen category is the presenter's only mutable field, so rebuilding the items after a change
 * always reflects the stored state.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

import android.text.format.DateUtils;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.common.UltronEnvironment;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.debugmode.R;
import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectAccessToken;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import okhttp3.Cache;

/**
 * Every view call goes through getView(), which may return null when no view is attached. Each
 * call is therefore guarded, and the preference writes still happen without a view.
 */
public final class DebugModePresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    private final FeedRepositoryApi feedRepository;
    private final UtilityRepositoryApi utilityRepository;
    private final Cache httpCache;
    private final KitchenPreferencesApi preferences;
    private final ResourceProviderApi resourceProvider;
    private final TrackingApi tracking;

    /**
     * Status texts for boolean settings; each toggle row carries one of these two strings as its
     * single detail value.
     */
    private final String activeLabel = "Active";
    private final String inactiveLabel = "not Active";
    /**
     * Starts at OVERVIEW, for which getItems returns an empty list until setCategory picks another
     * category.
     */
    private DebugModeCategory category = DebugModeCategory.OVERVIEW;

    public DebugModePresenter(FeedRepositoryApi feedRepository, UtilityRepositoryApi utilityRepository,
            Cache httpCache, KitchenPreferencesApi preferences, ResourceProviderApi resourceProvider,
            TrackingApi tracking) {
        this.feedRepository = feedRepository;
        this.utilityRepository = utilityRepository;
        this.httpCache = httpCache;
        this.preferences = preferences;
        this.resourceProvider = resourceProvider;
        this.tracking = tracking;
    }

    /**
     * Formats a stored epoch-millisecond value with medium date and time styles. A null value,
     * meaning no preview time is stored, is shown as the literal text now.
     */
    private String formatTimestamp(Long timestamp) {
        if (timestamp != null) {
            return resourceProvider.formatDate(new Date(timestamp), SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM);
        }
        return "now";
    }

    /**
     * Builds the content API rows. Each status row holds a one-element list whose value is read
     * from preferences at call time, so calling this again after a toggle picks up the new value.
     */
    private List<DebugModeItem> buildContentApiItems() {
        String environmentLabel;
        // Any environment other than LOCAL, DEV or LIVE throws NoWhenBranchMatchedException, so a
        // new environment constant must be added here and in the cycling switch in
        // handleItemClick.
        switch (preferences.getEnvironment()) {
            case LOCAL:
                environmentLabel = "Local";
                break;
            case DEV:
                environmentLabel = "Dev";
                break;
            case LIVE:
                environmentLabel = "Live";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // List order is display order. The cache breaker row reports the logged-in flag, because
        // that is the flag its click case flips.
        return CollectionsKt.listOf(
                new DebugModeItem(R.string.debug_mode_cached_poll_timestamp, DebugModeItemType.TYPE_CACHED_POLL_TIME_STAMP),
                new DebugModeItem(R.string.debug_mode_clear_cache, DebugModeItemType.TYPE_CLEAR_CACHE),
                new DebugModeItem(
                        R.string.debug_mode_toggle_cache_breaker,
                        DebugModeItemType.TYPE_TOGGLE_CACHE_BREAKER,
                        CollectionsKt.listOf(preferences.isLoggedIn() ? activeLabel : inactiveLabel)
                ),
                new DebugModeItem(
                        R.string.debug_mode_toggle_first_time_feed,
                        DebugModeItemType.TYPE_SHOW_TOGGLE_FIRST_TIME_FEED,
                        CollectionsKt.listOf(preferences.isFirstStartWithinTwoDays() ? activeLabel : inactiveLabel)
                ),
                new DebugModeItem(
                        R.string.debug_mode_toggle_premium_subscription,
                        DebugModeItemType.TYPE_TOGGLE_PREMIUM_SUBSCRIPTION_STATE,
                        CollectionsKt.listOf(preferences.isPremiumSubscriptionOverridden() ? activeLabel : inactiveLabel)
                ),
                new DebugModeItem(
                        R.string.debug_mode_switch_api_environment,
                        DebugModeItemType.TYPE_SWITCH_API_ENVIRONMENT,
                        CollectionsKt.listOf(environmentLabel)
                ),
                new DebugModeItem(
                        R.string.debug_mode_preview_feed,
                        DebugModeItemType.TYPE_PREVIEW_FEED,
                        CollectionsKt.listOf(formatTimestamp(preferences.getPreviewFeedTime()))
                ),
                new DebugModeItem(R.string.debug_mode_reset_preview_feed, DebugModeItemType.TYPE_RESET_PREVIEW_FEED)
        );
    }

    /**
     * Rows that reset one-time screens; they carry no status value, only a title and a type.
     */
    private List<DebugModeItem> buildOneTimeScreenItems() {
        return CollectionsKt.listOf(
                new DebugModeItem(R.string.debug_mode_intro_screen, DebugModeItemType.TYPE_INTRO_SCREEN),
                new DebugModeItem(R.string.debug_mode_feedback_request_dialog, DebugModeItemType.TYPE_FEEDBACK_REQUEST_DIALOG),
                new DebugModeItem(R.string.debug_mode_friends_referral, DebugModeItemType.TYPE_SHOW_FRIENDS_REFERRAL),
                new DebugModeItem(R.string.debug_mode_whats_new_screen, DebugModeItemType.TYPE_SHOW_WHATS_NEW_SCREEN)
        );
    }

    /**
     * Tooltip reset rows, also without status values.
     */
    private List<DebugModeItem> buildTooltipItems() {
        return CollectionsKt.listOf(
                new DebugModeItem(R.string.debug_mode_recipe_step_bubble_tooltip, DebugModeItemType.TYPE_SHOW_RECIPE_STEP_BUBBLE_TOOLTIP),
                new DebugModeItem(R.string.debug_mode_profile_picture_tooltip, DebugModeItemType.TYPE_SHOW_PROFILE_PICTURE_TOOLTIP),
                new DebugModeItem(R.string.debug_mode_filter_sort_tooltip, DebugModeItemType.TYPE_SHOW_FILTER_SORT_TOOLTIP)
        );
    }

    /**
     * A simulator toggle with its current status, followed by two rows that overwrite one part of
     * the stored Home Connect token.
     */
    private List<DebugModeItem> buildHomeConnectItems() {
        return CollectionsKt.listOf(
                new DebugModeItem(
                        R.string.debug_mode_home_connect_simulator,
                        DebugModeItemType.TYPE_USE_HOME_CONNECT_SIMULATOR_TOGGLE,
                        CollectionsKt.listOf(preferences.isHomeConnectUseSimulator() ? activeLabel : inactiveLabel)
                ),
                new DebugModeItem(R.string.debug_mode_break_home_connect_auth_token, DebugModeItemType.TYPE_BREAK_HOME_CONNECT_AUTH_TOKEN),
                new DebugModeItem(R.string.debug_mode_break_home_connect_refresh_token, DebugModeItemType.TYPE_BREAK_HOME_CONNECT_REFRESH_TOKEN)
        );
    }

    /**
     * Read once and shown as none when null, which matches setAdsDebugTargeting storing null for
     * empty input.
     */
    private List<DebugModeItem> buildOtherItems() {
        String adsDebugTargetingParameter = preferences.getAdsDebugTargetingParameter();
        return CollectionsKt.listOf(
                new DebugModeItem(
                        R.string.debug_mode_show_tracking_events,
                        DebugModeItemType.TYPE_SHOW_TRACKING_EVENTS,
                        CollectionsKt.listOf(preferences.getShowTrackingEvents() ? activeLabel : inactiveLabel)
                ),
                new DebugModeItem(R.string.debug_mode_crash_app, DebugModeItemType.TYPE_CRASH_APP),
                new DebugModeItem(
                        R.string.debug_mode_ads_debug_targeting,
                        DebugModeItemType.TYPE_ADS_DEBUG_TARGETING,
                        CollectionsKt.listOf(adsDebugTargetingParameter == null ? "none" : adsDebugTargetingParameter)
                ),
                new DebugModeItem(R.string.debug_mode_reset_ads_debug_targeting, DebugModeItemType.TYPE_RESET_ADS_DEBUG_TARGETING),
                new DebugModeItem(R.string.debug_mode_disable, DebugModeItemType.TYPE_DISABLE_DEBUG_MODE)
        );
    }

    /**
     * Dispatches on the current category. OVERVIEW has no builder and falls to the default,
     * yielding an empty list.
     */
    @Override
    public List<DebugModeItem> getItems() {
        switch (getCategory()) {
            case CONTENT_API_ITEMS:
                return buildContentApiItems();
            case ONE_TIME_SCREENS:
                return buildOneTimeScreenItems();
            case TOOL_TIPS:
                return buildTooltipItems();
            case HOME_CONNECT:
                return buildHomeConnectItems();
            case OTHERS:
                return buildOtherItems();
            default:
                return CollectionsKt.emptyList();
        }
    }

    @Override
    public void setAdsDebugTargeting(String parameter) {
        // Null and empty input both clear the stored value. For example, passing "" stores null,
        // and after the refresh the row reads none rather than showing a blank value.
        preferences.setAdsDebugTargetingParameter(parameter == null || parameter.length() == 0 ? null : parameter);
        ViewMethods view = getView();
        if (view != null) {
            view.refresh();
        }
    }

    /**
     * Runs the action for a tapped row and picks a confirmation string resource. The value -1
     * means no message; it is used by rows whose effect shows in the refreshed list or in an
     * opened dialog. Preference writes come before any view call, so they apply even with no view
     * attached.
     */
    @Override
    public void handleItemClick(DebugModeItem item) {
        int messageRes;
        switch (item.getType()) {
            case TYPE_INTRO_SCREEN:
                preferences.setHasSeenIntroScreen(false);
                messageRes = R.string.debug_mode_intro_screen_done;
                break;
            case TYPE_FEEDBACK_REQUEST_DIALOG:
                preferences.setHasSeenFeedbackRequest(false);
                messageRes = R.string.debug_mode_feedback_request_dialog_done;
                break;
            case TYPE_SHOW_FRIENDS_REFERRAL:
                preferences.setHasSeenFriendsReferral(false);
                preferences.setDaysVisitedApp(3);
                messageRes = R.string.debug_mode_friends_referral_done;
                break;
            case TYPE_SHOW_PROFILE_PICTURE_TOOLTIP:
                preferences.setHasSeenProfilePictureTooltip(false);
                messageRes = R.string.debug_mode_profile_picture_tooltip_done;
                break;
            case TYPE_SHOW_RECIPE_STEP_BUBBLE_TOOLTIP:
                preferences.setHasSeenBubbleDialog(false);
                messageRes = R.string.debug_mode_recipe_step_bubble_tooltip_done;
                break;
            case TYPE_SHOW_WHATS_NEW_SCREEN:
                preferences.setHasSeenWhatsNewScreen(false);
                messageRes = R.string.debug_mode_whats_new_screen_done;
                break;
            case TYPE_CACHED_POLL_TIME_STAMP: {
                // Sets the last poll vote time to one day minus one minute before now. With now at
                // 100,000,000 ms, that is 100,000,000 - 86,400,000 + 60,000 = 13,660,000 ms. The
                // feed is refreshed after the write.
                long oneYesterday = utilityRepository.getCurrentTimeMillis() - DateUtils.DAY_IN_MILLIS;
                long pollSeenTimestamp = oneYesterday + DateUtils.MINUTE_IN_MILLIS;
                preferences.setLastPollVoteTimeStamp(pollSeenTimestamp);
                feedRepository.refreshFeed();
                messageRes = R.string.debug_mode_cached_poll_timestamp_done;
                break;
            }
            case TYPE_CLEAR_CACHE:
                // evictAll declares IOException, which is rethrown unchecked. A failed eviction
                // ends the click with that exception, so the feed refresh and the message are
                // skipped.
                try {
                    httpCache.evictAll();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                feedRepository.refreshFeed();
                messageRes = R.string.debug_mode_clear_cache_done;
                break;
            case TYPE_TOGGLE_CACHE_BREAKER: {
                // Flips the flag the cache breaker row displays, then refreshes so the row shows
                // the new state.
                preferences.setLoggedIn(!preferences.isLoggedIn());
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = R.string.debug_mode_toggle_cache_breaker_done;
                break;
            }
            case TYPE_SHOW_TOGGLE_FIRST_TIME_FEED: {
                // When the flag is on, the stored first-start date moves back by two days (2 ×
                // 86,400,000 = 172,800,000 ms); when it is off, the date is set to the current
                // time. The refreshed row reads the flag again.
                if (preferences.isFirstStartWithinTwoDays()) {
                    long twoDaysMillis = 2 * DateUtils.DAY_IN_MILLIS;
                    preferences.setFirstStartDate(preferences.getFirstStartDate() - twoDaysMillis);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    preferences.setFirstStartDate(calendar.getTimeInMillis());
                }
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = -1;
                break;
            }
            case TYPE_SHOW_TRACKING_EVENTS: {
                preferences.setShowTrackingEvents(!preferences.getShowTrackingEvents());
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = -1;
                break;
            }
            case TYPE_SWITCH_API_ENVIRONMENT: {
                UltronEnvironment newEnvironment;
                // Each tap cycles the environment LOCAL to DEV to LIVE and back to LOCAL. The
                // choice is stored as an override, which the disable row clears again by storing
                // null.
                switch (preferences.getEnvironment()) {
                    case LOCAL:
                        newEnvironment = UltronEnvironment.DEV;
                        break;
                    case DEV:
                        newEnvironment = UltronEnvironment.LIVE;
                        break;
                    case LIVE:
                        newEnvironment = UltronEnvironment.LOCAL;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                preferences.setOverriddenApiEnvironment(newEnvironment);
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = R.string.debug_mode_switch_api_environment_done;
                break;
            }
            case TYPE_PREVIEW_FEED: {
                // Only asks the view to show the preview feed UI and stores nothing;
                // setPreviewFeedTimestamp is where a preview time gets written.
                ViewMethods view = getView();
                if (view != null) {
                    view.showPreviewFeed();
                }
                messageRes = -1;
                break;
            }
            case TYPE_RESET_PREVIEW_FEED: {
                // With the time cleared, the preview row falls back to showing now, and the feed
                // is refreshed after the write.
                preferences.setPreviewFeedTime(null);
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                feedRepository.refreshFeed();
                messageRes = R.string.debug_mode_reset_preview_feed_done;
                break;
            }
            case TYPE_CRASH_APP:
                // sneakyThrow never returns. Throwing its RuntimeException result only tells the
                // compiler this branch ends; what actually leaves handleItemClick is the checked
                // DebugUserTriggeredThisException, without being declared.
                throw sneakyThrow(new DebugUserTriggeredThisException());
            case TYPE_DISABLE_DEBUG_MODE:
                // Disabling debug mode also drops the API environment override.
                preferences.setDebugModeEnabled(false);
                preferences.setOverriddenApiEnvironment(null);
                messageRes = R.string.debug_mode_disable_done;
                break;
            case TYPE_TOGGLE_PREMIUM_SUBSCRIPTION_STATE: {
                preferences.setPremiumSubscriptionOverridden(!preferences.isPremiumSubscriptionOverridden());
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = -1;
                break;
            }
            case TYPE_USE_HOME_CONNECT_SIMULATOR_TOGGLE: {
                preferences.setHomeConnectUseSimulator(!preferences.isHomeConnectUseSimulator());
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = R.string.debug_mode_home_connect_simulator_done;
                break;
            }
            case TYPE_BREAK_HOME_CONNECT_AUTH_TOKEN: {
                // Both break rows replace one field of the stored token and copy the other two, so
                // only that part becomes invalid. With no stored token, nothing is written and the
                // missing-token message is shown.
                HomeConnectAccessToken currentToken = preferences.getHomeConnectAuthToken();
                if (currentToken != null) {
                    String brokenToken = "broken_auth_token";
                    preferences.setHomeConnectAuthToken(new HomeConnectAccessToken(brokenToken, currentToken.expiresAt(), currentToken.refreshToken()));
                    messageRes = R.string.debug_mode_break_home_connect_token_done;
                } else {
                    messageRes = R.string.debug_mode_break_home_connect_token_missing;
                }
                break;
            }
            case TYPE_BREAK_HOME_CONNECT_REFRESH_TOKEN: {
                HomeConnectAccessToken currentToken = preferences.getHomeConnectAuthToken();
                if (currentToken != null) {
                    String brokenToken = "broken_refresh_token";
                    preferences.setHomeConnectAuthToken(new HomeConnectAccessToken(currentToken.token(), currentToken.expiresAt(), brokenToken));
                    messageRes = R.string.debug_mode_break_home_connect_token_done;
                } else {
                    messageRes = R.string.debug_mode_break_home_connect_token_missing;
                }
                break;
            }
            case TYPE_SHOW_FILTER_SORT_TOOLTIP:
                preferences.setHasSeenFilterSortTooltip(false);
                messageRes = R.string.debug_mode_filter_sort_tooltip_done;
                break;
            case TYPE_ADS_DEBUG_TARGETING: {
                ViewMethods view = getView();
                if (view != null) {
                    String parameter = preferences.getAdsDebugTargetingParameter();
                    // A null parameter is passed as an empty string, so the view never receives
                    // null.
                    view.showAdsDebugTargeting(parameter == null ? "" : parameter);
                }
                messageRes = -1;
                break;
            }
            case TYPE_RESET_ADS_DEBUG_TARGETING: {
                preferences.setAdsDebugTargetingParameter(null);
                ViewMethods view = getView();
                if (view != null) {
                    view.refresh();
                }
                messageRes = -1;
                break;
            }
            default:
                messageRes = -1;
                break;
        }

        // Shared tail for all cases: the message is shown once, and only when a case set one and a
        // view is attached.
        if (messageRes != -1) {
            ViewMethods view = getView();
            if (view != null) {
                view.showMessage(messageRes);
            }
        }
    }

    @Override
    public void setCategory(DebugModeCategory category) {
        // There is no null check; a null category makes the switch in getItems throw
        // NullPointerException.
        this.category = category;
    }

    @Override
    public DebugModeCategory getCategory() {
        return category;
    }

    @Override
    public void setPreviewFeedTimestamp(long timestamp) {
        // Stores the chosen time, refreshes the feed after the write, then refreshes the list so
        // the preview row shows the formatted time.
        preferences.setPreviewFeedTime(timestamp);
        feedRepository.refreshFeed();
        ViewMethods view = getView();
        if (view != null) {
            view.refresh();
        }
    }

    @Override
    protected TrackingApi getTracking() {
        return tracking;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the Throwable is thrown as is. At
        // the call site, T is inferred as RuntimeException, which keeps the checked type out of
        // the caller's throws clause.
        throw (T) thrown;
    }
}
