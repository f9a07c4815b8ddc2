/*
 * Keeps each setting under a fixed key in the private SharedPreferences file "kitchen_preferences"
 * and reads it back with a default when the key is absent. Every write goes through apply(), which
 * updates memory at once and disk later. setLocale and setMetricMeasureUnit emit on Rx subjects on
 * every call. setToken calls the tagged token callbacks on every call but emits on
 * userStateChanges only when the logged-in state flips, and setTimerViewYTranslation calls the
 * tagged timer callbacks only on a real change. unregisterPreferenceListener drops a tag from both
 * callback maps. Many methods forward to another and so share one key.
 */
package com.solrilia.kitchenstories.datasource.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.common.UltronEnvironment;
import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectAccessToken;
import com.solrilia.kitchenstories.repository.common.model.settings.SecondNewsletterOptInState;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder;
import com.solrilia.kitchenstories.ultron.model.base.TestGroup;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * KitchenPreferencesApi on the app's SharedPreferences. The user token, locale, measure unit and
 * timer position report their changes to the observers registered for them.
 */
public class KitchenPreferences implements KitchenPreferencesApi {
    /**
     * Two days in milliseconds: evaluated left to right, the int product 2 × 24 × 60 × 60 =
     * 172,800 is widened when multiplied by 1000L, giving 172,800,000.
     */
    private static final long TWO_DAYS_MILLIS = 2 * 24 * 60 * 60 * 1000L;

    private final SharedPreferences preferences;
    /**
     * PublishSubjects hand values only to subscribers present at emission, so a subscriber that
     * arrives after setLocale or setMetricMeasureUnit sees no past value and must read the getter
     * first.
     */
    private final PublishSubject<Locale> localeChanges = PublishSubject.create();
    private final PublishSubject<Boolean> measureUnitChanges = PublishSubject.create();
    /**
     * Receives the new logged-in state from setToken, only when the state changes between logged
     * in and logged out.
     */
    private final PublishSubject<Boolean> userStateChanges = PublishSubject.create();
    /**
     * Callbacks are keyed by caller tag. Putting the same tag again replaces the earlier callback,
     * and ConcurrentHashMap rejects a null tag or callback with a NullPointerException.
     */
    private final Map<String, Function1<String, Unit>> tokenObservers = new ConcurrentHashMap<>();
    private final Map<String, Function1<Float, Unit>> timerObservers = new ConcurrentHashMap<>();

    public KitchenPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. The subjects and callback maps belong to this
        // instance, so a change written through another instance notifies none of them.
        preferences = context.getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE);
    }

    private boolean bool(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key instead of storing null, so later reads fall back to the
     * getter's default, for example null for country_code or "" for jwt_user_token.
     */
    private void put(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    @Override
    public Locale getLocale() {
        return LocalePreferencesHelperKt.getOrInitLocale(preferences);
    }

    @Override
    public void setLocale(Locale locale) {
        // The locale is dereferenced before anything is written, so a null locale throws and emits
        // nothing. Otherwise subscribers get the locale even when it equals the stored one.
        put("locale", locale.getCode());
        localeChanges.onNext(locale);
    }

    @Override
    public boolean matchesLocale(Locale locale) {
        // Compares by reference with == against the locale read fresh from preferences.
        return getLocale() == locale;
    }

    @Override
    public Observable<Locale> getLocaleChanges() {
        return localeChanges;
    }

    @Override
    public rx.Observable<Locale> observeLocale() {
        // Emits the locale read at call time once and completes; later changes arrive only through
        // getLocaleChanges.
        return rx.Observable.just(getLocale());
    }

    @Override
    public boolean isLocaleSupported(Locale locale) {
        // Accepts every locale.
        return true;
    }

    @Override
    public java.util.Locale getPreferredLocale() {
        return getLocale().toJavaLocale();
    }

    /** Whether the local recipe catalog (the oldest screens' Realm) is still empty, before its first content update. */
    public boolean isDbEmpty() {
        // Defaults to true, so a fresh install or a cleared file reads as empty until
        // setDbEmpty(false) is called.
        return preferences.getBoolean("db_empty", true);
    }

    @Override
    public void setCountryCode(String code) {
        put("country_code", code);
    }

    @Override
    public String getCountryCode() {
        // Null until setCountryCode stores a value; setCountryCode(null) removes it again.
        return preferences.getString("country_code", null);
    }

    @Override
    public String getInstallationId() {
        String id = preferences.getString("installation_id", null);
        // The id is created on first read and stored, so later reads return the same UUID. That
        // lasts until setDeviceId replaces it or clearAll removes it, after which a new one is
        // generated.
        if (id == null) {
            id = UUID.randomUUID().toString();
            put("installation_id", id);
        }
        return id;
    }

    @Override
    public String getDeviceId() {
        return getInstallationId();
    }

    @Override
    public void setDeviceId(String deviceId) {
        // Writes the key that getInstallationId reads, so both id getters return this value. Null
        // removes it, and the next read generates a fresh UUID.
        put("installation_id", deviceId);
    }

    @Override
    public String getUserId() {
        // Derives the user id from the stored user token on each call; nothing is cached here.
        return new JwtDecoder().extractUserId(getToken());
    }

    @Override
    public String getToken() {
        // An absent token reads as the empty string, which isLoggedIn relies on.
        return preferences.getString("jwt_user_token", "");
    }

    @Override
    public void setToken(String token) {
        // The state is captured before the write so that a flip can be detected after it.
        boolean wasLoggedIn = isLoggedIn();
        // A null token removes the key, so getToken then reads "" and the user counts as logged
        // out, while the callbacks still receive null.
        put("jwt_user_token", token);
        // Every registered callback hears every call, even when the token is unchanged. Each one
        // runs on the caller's thread before setToken returns.
        for (Function1<String, Unit> observer : tokenObservers.values()) {
            observer.invoke(token);
        }
        // Example: going from "" to "abc" emits true, from "abc" to "xyz" emits nothing, and from
        // "abc" to "" emits false.
        if (wasLoggedIn != isLoggedIn()) {
            userStateChanges.onNext(isLoggedIn());
        }
    }

    @Override
    public Observable<Boolean> getUserStateChanges() {
        return userStateChanges;
    }

    @Override
    public void clearToken() {
        // Stores the empty string rather than removing the key; both read back as "" through
        // getToken, and the token callbacks receive "".
        setToken("");
    }

    @Override
    public String getJwtUserToken() {
        return getToken();
    }

    @Override
    public void removeJwtUserToken() {
        clearToken();
    }

    @Override
    public String getJwtAccessToken() {
        return preferences.getString("jwt_access_token", "");
    }

    @Override
    public void setJwtAccessToken(String accessToken) {
        put("jwt_access_token", accessToken);
    }

    @Override
    public void observeJwtUserToken(String tag, Function1<String, Unit> callback) {
        // The callback is not called with the current token, only with values passed to later
        // setToken calls.
        tokenObservers.put(tag, callback);
    }

    @Override
    public void unregisterPreferenceListener(String tag) {
        // Removes the tag from both maps, so a tag used for both token and timer callbacks drops
        // both at once.
        tokenObservers.remove(tag);
        timerObservers.remove(tag);
    }

    @Override
    public boolean isLoggedIn() {
        // Any non-empty token counts as logged in; the token's content is not checked.
        return getToken().length() > 0;
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Only false has an effect, and it clears the token; true leaves the stored token as it
        // is.
        if (!loggedIn) {
            clearToken();
        }
    }

    @Override
    public String getSessionToken() {
        return getToken();
    }

    @Override
    public void setSessionToken(String token) {
        setToken(token);
    }

    @Override
    public void setUserName(String username) {
        put("user_name", username);
    }

    @Override
    public String getLoggedInUserJson() {
        return preferences.getString("logged_in_user", null);
    }

    @Override
    public void setLoggedInUserJson(String json) {
        put("logged_in_user", json);
    }

    @Override
    public Integer getAcceptedTermsOfServiceVersion() {
        // The contains check lets null mean "never accepted", as distinct from a stored 0.
        return preferences.contains("accepted_tos") ? preferences.getInt("accepted_tos", 0) : null;
    }

    @Override
    public void setAcceptedTermsOfServiceVersion(Integer version) {
        if (version == null) {
            preferences.edit().remove("accepted_tos").apply();
        } else {
            preferences.edit().putInt("accepted_tos", version).apply();
        }
    }

    @Override
    public boolean isUnitMetric() {
        return isMetricMeasureUnit();
    }

    @Override
    public boolean isMetricMeasureUnit() {
        // Defaults to metric when never set.
        return bool("metric", true);
    }

    @Override
    public void setMetricMeasureUnit(boolean metric) {
        put("metric", metric);
        // Emits after the write on every call, even when the unit did not change.
        measureUnitChanges.onNext(metric);
    }

    @Override
    public Observable<Boolean> getMeasureUnitChanges() {
        return measureUnitChanges;
    }

    @Override
    public VideoPlaybackSetting getVideoPlaybackSetting() {
        // An absent key reads as VIDEO_PLAYBACK_WIFI_ONLY. Enum.valueOf throws
        // IllegalArgumentException for a stored name that matches no constant.
        return VideoPlaybackSetting.valueOf(preferences.getString("video_playback", VideoPlaybackSetting.VIDEO_PLAYBACK_WIFI_ONLY.name()));
    }

    @Override
    public void setVideoPlaybackSetting(VideoPlaybackSetting setting) {
        put("video_playback", setting.name());
    }

    @Override
    public DarkModeSetting getDarkModeSetting() {
        // An absent key reads as SYSTEM_DEFAULT; the stored value is the constant's name.
        return DarkModeSetting.valueOf(preferences.getString("dark_mode", DarkModeSetting.SYSTEM_DEFAULT.name()));
    }

    @Override
    public void setDarkModeSetting(DarkModeSetting setting) {
        put("dark_mode", setting.name());
    }

    @Override
    public boolean getContentNotifications() {
        return bool("content_notifications", true);
    }

    @Override
    public void setContentNotifications(boolean enabled) {
        put("content_notifications", enabled);
    }

    @Override
    public boolean getCommentNotifications() {
        return bool("comment_notifications", true);
    }

    @Override
    public void setCommentNotifications(boolean enabled) {
        put("comment_notifications", enabled);
    }

    @Override
    public boolean isNewArticleNotificationEnabled() {
        return getContentNotifications();
    }

    @Override
    public boolean isCommentNotificationEnabled() {
        return getCommentNotifications();
    }

    @Override
    public boolean isUserAllowsTracking() {
        // Tracking counts as allowed until it is set to false.
        return bool("tracking", true);
    }

    @Override
    public void setUserAllowsTracking(boolean allowed) {
        put("tracking", allowed);
    }

    @Override
    public boolean isTrackingEnabled() {
        return isUserAllowsTracking();
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        setUserAllowsTracking(enabled);
    }

    @Override
    public long getFirstStartDate() {
        // Reads 0 when never set, which makes isFirstStartWithinTwoDays false.
        return preferences.getLong("first_start", 0L);
    }

    @Override
    public void setFirstStartDate(long timestamp) {
        put("first_start", timestamp);
    }

    @Override
    public boolean isFirstStartWithinTwoDays() {
        // Example: with the first start stored at T and now at T plus one day, the difference of
        // 86,400,000 is below 172,800,000, so the result is true; at two days or more it is false.
        // With nothing stored, now minus 0 is far above the limit.
        return System.currentTimeMillis() - getFirstStartDate() < TWO_DAYS_MILLIS;
    }

    @Override
    public int getDaysVisitedApp() {
        return preferences.getInt("days_visited", 0);
    }

    @Override
    public void setDaysVisitedApp(int days) {
        preferences.edit().putInt("days_visited", days).apply();
    }

    @Override
    public long getTimeLastSessionFriendsReferral() {
        return preferences.getLong("last_session_referral", 0L);
    }

    @Override
    public void setTimeLastSessionFriendsReferral(long timestamp) {
        put("last_session_referral", timestamp);
    }

    /** -1 until a build stored its code: the splash reads that as the first start. */
    @Override
    public int getLastUsedVersionCode() {
        return preferences.getInt("last_version_code", -1);
    }

    @Override
    public void setLastUsedVersionCode(int versionCode) {
        preferences.edit().putInt("last_version_code", versionCode).apply();
    }

    @Override
    public String getAppVersion() {
        // The stored version code as text, or "-1" before any code is stored.
        return String.valueOf(getLastUsedVersionCode());
    }

    @Override
    public long getLastFlexibleUpdatePromptTimestamp() {
        return preferences.getLong("flexible_update_prompt", 0L);
    }

    @Override
    public void setLastFlexibleUpdatePromptTimestamp(long timestamp) {
        put("flexible_update_prompt", timestamp);
    }

    @Override
    public Long getLastSyncTime() {
        // Null when never synced or after setLastSyncTime(null), as distinct from a stored 0.
        return preferences.contains("last_sync") ? preferences.getLong("last_sync", 0L) : null;
    }

    @Override
    public void setLastSyncTime(Long time) {
        if (time == null) {
            preferences.edit().remove("last_sync").apply();
        } else {
            put("last_sync", time);
        }
    }

    @Override
    public int getSelectedPollOption() {
        // Reads -1 when no option has been selected.
        return preferences.getInt("poll_option", -1);
    }

    @Override
    public void setSelectedPollOption(int index) {
        preferences.edit().putInt("poll_option", index).apply();
    }

    @Override
    public String getVotingModuleJson() {
        return preferences.getString("voting_module", null);
    }

    @Override
    public void setVotingModuleJson(String json) {
        put("voting_module", json);
    }

    @Override
    public long getLastPollVoteTimeStamp() {
        return preferences.getLong("poll_vote_time", 0L);
    }

    @Override
    public void setLastPollVoteTimeStamp(long timestamp) {
        put("poll_vote_time", timestamp);
    }

    @Override
    public Long getPreviewFeedTime() {
        return preferences.contains("preview_feed_time") ? preferences.getLong("preview_feed_time", 0L) : null;
    }

    @Override
    public void setPreviewFeedTime(Long timestamp) {
        if (timestamp == null) {
            preferences.edit().remove("preview_feed_time").apply();
        } else {
            put("preview_feed_time", timestamp);
        }
    }

    @Override
    public String getRecipeDraft() {
        return preferences.getString("recipe_draft", null);
    }

    @Override
    public void setRecipeDraft(String json) {
        put("recipe_draft", json);
    }

    @Override
    public void loadString(String key, Function1<? super String, Unit> callback) {
        // Calls back synchronously with the stored string for any key, or with null when it is
        // absent. A key holding a non-string value makes getString throw ClassCastException.
        callback.invoke(preferences.getString(key, null));
    }

    @Override
    public boolean isSurveyShown(String key) {
        // Each survey gets its own key with the prefix "survey_", so the key "rating" reads
        // "survey_rating"; a survey defaults to not shown.
        return bool("survey_" + key, false);
    }

    @Override
    public void markSurveyShown(String key) {
        put("survey_" + key, true);
    }

    @Override
    public boolean getHasSeenWhatsNewScreen() {
        return bool("seen_whats_new", false);
    }

    @Override
    public void setHasSeenWhatsNewScreen(boolean seen) {
        put("seen_whats_new", seen);
    }

    @Override
    public boolean getHasTrackedFirstAppStart() {
        return bool("tracked_first_app_start", false);
    }

    @Override
    public void setHasTrackedFirstAppStart(boolean tracked) {
        put("tracked_first_app_start", tracked);
    }

    @Override
    public boolean getHasSeenIntroScreen() {
        return bool("seen_intro", false);
    }

    @Override
    public void setHasSeenIntroScreen(boolean seen) {
        put("seen_intro", seen);
    }

    @Override
    public boolean hasSeenFeedbackRequest() {
        return bool("seen_feedback_request", false);
    }

    @Override
    public void setHasSeenFeedbackRequest(boolean seen) {
        put("seen_feedback_request", seen);
    }

    @Override
    public boolean hasSeenFeedbackDialog() {
        return bool("seen_feedback_dialog", false);
    }

    @Override
    public void setHasSeenFeedbackDialog(boolean seen) {
        put("seen_feedback_dialog", seen);
    }

    @Override
    public boolean isFeedbackDisabled() {
        // Feedback is never reported as disabled.
        return false;
    }

    @Override
    public boolean hasSeenFriendsReferral() {
        return bool("seen_friends_referral", false);
    }

    @Override
    public void setHasSeenFriendsReferral(boolean seen) {
        put("seen_friends_referral", seen);
    }

    @Override
    public void setFriendsReferralSeen(boolean seen) {
        setHasSeenFriendsReferral(seen);
    }

    @Override
    public boolean hasSeenBubbleDialog() {
        return bool("seen_bubble_dialog", false);
    }

    @Override
    public void setHasSeenBubbleDialog(boolean seen) {
        put("seen_bubble_dialog", seen);
    }

    @Override
    public boolean hasSeenFilterSortTooltip() {
        return bool("seen_filter_sort_tooltip", false);
    }

    @Override
    public boolean getHasSeenFilterSortTooltip() {
        return hasSeenFilterSortTooltip();
    }

    @Override
    public void setHasSeenFilterSortTooltip(boolean seen) {
        put("seen_filter_sort_tooltip", seen);
    }

    @Override
    public boolean hasSeenProfilePictureTooltip() {
        return bool("seen_profile_picture_tooltip", false);
    }

    @Override
    public void setHasSeenProfilePictureTooltip(boolean seen) {
        put("seen_profile_picture_tooltip", seen);
    }

    @Override
    public boolean getHasSeenStorageRequest() {
        return bool("seen_storage_request", false);
    }

    @Override
    public void setHasSeenStorageRequest(boolean seen) {
        put("seen_storage_request", seen);
    }

    @Override
    public boolean getHasSeenStoragePermissionRequest() {
        return getHasSeenStorageRequest();
    }

    @Override
    public void setHasSeenStoragePermissionRequest(boolean seen) {
        setHasSeenStorageRequest(seen);
    }

    @Override
    public void setHasUgcLegalNoticeBeenShown(boolean shown) {
        // The version is set to 1 only when none is stored, so an already accepted higher version
        // stays. Passing false writes the flag and leaves the version untouched.
        put("ugc_legal_notice_shown", shown);
        // accepting the notice accepts the terms version that the create tab asks for (getAcceptedTermsOfServiceVersion)
        if (shown && getAcceptedTermsOfServiceVersion() == null) setAcceptedTermsOfServiceVersion(1);
    }

    @Override
    public SecondNewsletterOptInState getSecondsNewsletterOptInState() {
        return SecondNewsletterOptInState.valueOf(preferences.getString("second_newsletter_opt_in", SecondNewsletterOptInState.SHOULD_SEE.name()));
    }

    @Override
    public void setSecondsNewsletterOptInState(SecondNewsletterOptInState state) {
        put("second_newsletter_opt_in", state.name());
    }

    @Override
    public Float getTimerViewYTranslation() {
        // Null until a position is stored, so callers can tell "no position" from 0f.
        return preferences.contains("timer_y") ? preferences.getFloat("timer_y", 0f) : null;
    }

    @Override
    public void setTimerViewYTranslation(Float position) {
        // Like a preference change listener, observers hear of a change only
        if (java.util.Objects.equals(position, getTimerViewYTranslation())) {
            // Storing the same value, or null when nothing is stored, returns here without writing
            // or calling any callback.
            return;
        }
        // Null removes the key, so getTimerViewYTranslation reads null again.
        if (position == null) {
            preferences.edit().remove("timer_y").apply();
        } else {
            preferences.edit().putFloat("timer_y", position).apply();
        }
        // Callbacks run after the write, so a callback that reads getTimerViewYTranslation sees
        // the new value.
        for (Function1<Float, Unit> observer : timerObservers.values()) {
            observer.invoke(position);
        }
    }

    @Override
    public void observeTimerViewTranslation(String tag, Function1<Float, Unit> callback) {
        // One callback per tag, as with the token callbacks; it hears only later changes, not the
        // current position.
        timerObservers.put(tag, callback);
    }

    @Override
    public boolean isDebugModeEnabled() {
        return bool("debug_mode", false);
    }

    @Override
    public void setDebugModeEnabled(boolean enabled) {
        put("debug_mode", enabled);
    }

    @Override
    public boolean getShowTrackingEvents() {
        return bool("show_tracking_events", false);
    }

    @Override
    public void setShowTrackingEvents(boolean show) {
        put("show_tracking_events", show);
    }

    @Override
    public boolean isCacheBreakerEnabled() {
        // Follows the debug mode switch and has no key of its own.
        return isDebugModeEnabled();
    }

    @Override
    public UltronEnvironment getEnvironment() {
        String name = preferences.getString("api_environment", null);
        // No stored name means LIVE; setOverriddenApiEnvironment(null) removes the key and so
        // returns to LIVE.
        return name == null ? UltronEnvironment.LIVE : UltronEnvironment.valueOf(name);
    }

    @Override
    public void setOverriddenApiEnvironment(UltronEnvironment environment) {
        put("api_environment", environment == null ? null : environment.name());
    }

    @Override
    public TestGroup getTestGroup() {
        // An absent key reads as TEST_GROUP_A.
        return TestGroup.valueOf(preferences.getString("test_group", TestGroup.TEST_GROUP_A.name()));
    }

    @Override
    public boolean isPremiumSubscriptionOverridden() {
        return bool("premium_overridden", false);
    }

    @Override
    public void setPremiumSubscriptionOverridden(boolean overridden) {
        put("premium_overridden", overridden);
    }

    @Override
    public String getAdsDebugTargetingParameter() {
        return preferences.getString("ads_debug_targeting", null);
    }

    @Override
    public void setAdsDebugTargetingParameter(String parameter) {
        put("ads_debug_targeting", parameter);
    }

    @Override
    public boolean isHomeConnectUseSimulator() {
        return bool("home_connect_simulator", false);
    }

    @Override
    public void setHomeConnectUseSimulator(boolean useSimulator) {
        put("home_connect_simulator", useSimulator);
    }

    @Override
    public HomeConnectAccessToken getHomeConnectAuthToken() {
        String token = preferences.getString("home_connect_token", null);
        // Only the token string decides presence: without it the result is null whatever the other
        // keys hold. With it, a missing expiry reads 0 and a missing refresh token reads null.
        return token == null ? null : new HomeConnectAccessToken(token, preferences.getLong("home_connect_expires", 0L), preferences.getString("home_connect_refresh", null));
    }

    @Override
    public void setHomeConnectAuthToken(HomeConnectAccessToken token) {
        // Null clears the token and the refresh token but writes 0 as the expiry, which
        // getHomeConnectAuthToken ignores once the token key is gone.
        put("home_connect_token", token == null ? null : token.token());
        put("home_connect_expires", token == null ? 0L : token.expiresAt());
        put("home_connect_refresh", token == null ? null : token.refreshToken());
    }

    @Override
    public void refresh() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void clearAll() {
        // Removes every key, including the installation id and user token, without calling
        // callbacks or emitting on the subjects; the next getInstallationId creates a new id.
        preferences.edit().clear().apply();
    }

    // The older screens' names for these settings.

    /** The first-time feed shows while the first start lies within two days. */
    public boolean needsFirstTimeFeed() {
        return isFirstStartWithinTwoDays();
    }

    public boolean getHasSeenFeedbackRequest() {
        return hasSeenFeedbackRequest();
    }

    /** The older settings' check; null stands for the device's language. */
    public boolean isCurrentLocale(java.util.Locale locale) {
        // Only the language part is compared: de_AT and de_DE both pass "de" to fromIsoLanguage,
        // and the result is compared by reference with the stored locale.
        return getLocale() == Locale.Companion.fromIsoLanguage((locale == null ? java.util.Locale.getDefault() : locale).getLanguage());
    }

    /** The older settings' push switch: the content notifications. */
    public boolean isPushNotificationsActive() {
        return getContentNotifications();
    }

    public void setPushNotifications(boolean enabled) {
        setContentNotifications(enabled);
    }

    public void setPreferredMeasureUnit(boolean metric) {
        setMetricMeasureUnit(metric);
    }

    /** The older settings' choice; null stands for the device's language. */
    public void setPreferredLanguage(java.util.Locale locale) {
        // Goes through setLocale, so localeChanges subscribers are notified; the region of the
        // Java locale is dropped.
        setLocale(Locale.Companion.fromIsoLanguage((locale == null ? java.util.Locale.getDefault() : locale).getLanguage()));
    }

    /** The oldest content update's state: whether the Realm store holds no content yet, the server's maintenance notice, its image sizes and the date of the content last fetched. */
    public void setDbEmpty(boolean empty) {
        put("db_empty", empty);
    }

    public boolean getMaintenanceMode() {
        return bool("maintenance_mode", false);
    }

    /** Keeps the server's maintenance notice; false while the server is in maintenance. */
    public boolean setMaintenanceModeData(com.solrilia.kitchenstories.model.realm.Globals globals) {
        // parseBoolean is true only for "true" in any letter case, so null or other text counts as
        // no maintenance. Example: "TRUE" stores true and the method returns false.
        boolean maintenance = Boolean.parseBoolean(globals.getServerMaintenanceMode());
        put("maintenance_mode", maintenance);
        // A null title or message removes its key instead of keeping an older one.
        put("maintenance_title", globals.getServerMaintenanceTitle());
        put("maintenance_message", globals.getServerMaintenanceMessage());
        return !maintenance;
    }

    public void setBackendImageData(com.solrilia.kitchenstories.model.realm.Globals globals) {
        put("backend_buckets", globals.getBackendBucketsAvailable());
        put("backend_sizes", globals.getBackendSizesAvailable());
    }

    public String getLastServerHeadTimestamp() {
        // Kept as the server's string, and null before the first store.
        return preferences.getString("last_server_head_timestamp", null);
    }

    public void setLastServerHeadTimestamp(String timestamp) {
        put("last_server_head_timestamp", timestamp);
    }

    public boolean getHasSeenBubbleDialog() {
        return hasSeenBubbleDialog();
    }

    public boolean getHasSeenProfilePictureTooltip() {
        return hasSeenProfilePictureTooltip();
    }

    public boolean getHasSeenSwipeUpGesture() {
        return bool("seen_swipe_up_gesture", false);
    }

    public void setHasSeenSwipeUpGesture(boolean seen) {
        put("seen_swipe_up_gesture", seen);
    }

    public void toggleTestGroup() {
        // Flips A to B, and any other group, B included, to A.
        put("test_group", (getTestGroup() == TestGroup.TEST_GROUP_A ? TestGroup.TEST_GROUP_B : TestGroup.TEST_GROUP_A).name());
    }

    public boolean areContentNotificationsEnabled() {
        return getContentNotifications();
    }

    public boolean areCommentNotificationsEnabled() {
        return getCommentNotifications();
    }
}
