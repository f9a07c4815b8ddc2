/*
 * Declares one contract for the app's persisted settings, joining the Ultron, Algolia and Home
 * Connect preference contracts it extends with its own getters and setters. Most values are read
 * and written one at a time. A few also have a change stream as an RxJava Observable (locale, user
 * state, measure unit) or a tagged callback (user token, timer view translation). Boxed return
 * types such as Integer, Long and Float allow null. The interface fixes no storage, threading or
 * default values; those belong to the implementation.
 */
package com.solrilia.kitchenstories.datasource.preferences;

import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectSecretsStore;
import com.solrilia.kitchenstories.common.model.Locale;
import com.solrilia.kitchenstories.datasource.common.AlgoliaPreferencesApi;
import com.solrilia.kitchenstories.datasource.common.UltronEnvironment;
import com.solrilia.kitchenstories.homeconnect.model.auth.HomeConnectAccessToken;
import com.solrilia.kitchenstories.repository.common.model.settings.SecondNewsletterOptInState;
import com.solrilia.kitchenstories.ultron.settings.UltronPreferencesApi;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's stored settings and state: login tokens, locale and units, what the user has seen,
 * notification and tracking choices, and the debug mode switches.
 */
public interface KitchenPreferencesApi extends UltronPreferencesApi, AlgoliaPreferencesApi, HomeConnectSecretsStore {
    Locale getLocale();

    void setLocale(Locale locale);

    boolean matchesLocale(Locale locale);

    /**
     * Whether this stream emits the current locale on subscription or only later changes is left
     * to the implementation.
     */
    Observable<Locale> getLocaleChanges();

    /** Emits whether a user is logged in, each time the user token is set or cleared. */
    Observable<Boolean> getUserStateChanges();

    String getInstallationId();

    String getUserId();

    String getToken();

    void setToken(String token);

    void clearToken();

    /** Calls back with the user token on every change, under a tag that unregisterPreferenceListener takes. */
    void observeJwtUserToken(String tag, Function1<String, Unit> callback);

    /**
     * Takes the same tag that was given to observeJwtUserToken; observeTimerViewTranslation takes
     * a String tag of the same kind.
     */
    void unregisterPreferenceListener(String tag);

    boolean isLoggedIn();

    /**
     * A stored flag kept next to the token; the contract does not tie it to setToken or
     * clearToken.
     */
    void setLoggedIn(boolean loggedIn);

    String getLoggedInUserJson();

    void setLoggedInUserJson(String json);

    /**
     * Boxed, so callers must handle null before they unbox it to compare versions.
     */
    Integer getAcceptedTermsOfServiceVersion();

    void setAcceptedTermsOfServiceVersion(Integer version);

    boolean isUnitMetric();

    /**
     * Both isUnitMetric and this method answer a metric question, but only this one has a setter
     * here.
     */
    boolean isMetricMeasureUnit();

    void setMetricMeasureUnit(boolean metric);

    Observable<Boolean> getMeasureUnitChanges();

    VideoPlaybackSetting getVideoPlaybackSetting();

    void setVideoPlaybackSetting(VideoPlaybackSetting setting);

    DarkModeSetting getDarkModeSetting();

    void setDarkModeSetting(DarkModeSetting setting);

    boolean getContentNotifications();

    void setContentNotifications(boolean enabled);

    boolean getCommentNotifications();

    void setCommentNotifications(boolean enabled);

    boolean isNewArticleNotificationEnabled();

    boolean isCommentNotificationEnabled();

    boolean isUserAllowsTracking();

    void setUserAllowsTracking(boolean allowed);

    long getFirstStartDate();

    void setFirstStartDate(long timestamp);

    /**
     * Has no setter of its own, so its answer comes from the implementation rather than from a
     * stored value set through this interface.
     */
    boolean isFirstStartWithinTwoDays();

    int getDaysVisitedApp();

    void setDaysVisitedApp(int days);

    long getTimeLastSessionFriendsReferral();

    void setTimeLastSessionFriendsReferral(long timestamp);

    int getLastUsedVersionCode();

    void setLastUsedVersionCode(int versionCode);

    long getLastFlexibleUpdatePromptTimestamp();

    void setLastFlexibleUpdatePromptTimestamp(long timestamp);

    int getSelectedPollOption();

    void setSelectedPollOption(int index);

    String getVotingModuleJson();

    void setVotingModuleJson(String json);

    long getLastPollVoteTimeStamp();

    void setLastPollVoteTimeStamp(long timestamp);

    /**
     * Boxed Long, so null is a possible answer distinct from 0.
     */
    Long getPreviewFeedTime();

    void setPreviewFeedTime(Long timestamp);

    String getRecipeDraft();

    void setRecipeDraft(String json);

    boolean isSurveyShown(String key);

    /**
     * Keyed per survey; the contract has no way to unmark a key once it is marked.
     */
    void markSurveyShown(String key);

    boolean getHasSeenWhatsNewScreen();

    void setHasSeenWhatsNewScreen(boolean seen);

    boolean getHasTrackedFirstAppStart();

    void setHasTrackedFirstAppStart(boolean tracked);

    boolean getHasSeenIntroScreen();

    void setHasSeenIntroScreen(boolean seen);

    boolean hasSeenFeedbackRequest();

    void setHasSeenFeedbackRequest(boolean seen);

    boolean hasSeenFeedbackDialog();

    void setHasSeenFeedbackDialog(boolean seen);

    boolean isFeedbackDisabled();

    boolean hasSeenFriendsReferral();

    void setHasSeenFriendsReferral(boolean seen);

    /**
     * Takes the same boolean as setHasSeenFriendsReferral; the contract alone does not say whether
     * both write the same value.
     */
    void setFriendsReferralSeen(boolean seen);

    boolean hasSeenBubbleDialog();

    void setHasSeenBubbleDialog(boolean seen);

    boolean hasSeenFilterSortTooltip();

    /**
     * A second getter next to hasSeenFilterSortTooltip, with one setter shared by both.
     */
    boolean getHasSeenFilterSortTooltip();

    void setHasSeenFilterSortTooltip(boolean seen);

    boolean hasSeenProfilePictureTooltip();

    void setHasSeenProfilePictureTooltip(boolean seen);

    boolean getHasSeenStorageRequest();

    void setHasSeenStorageRequest(boolean seen);

    boolean getHasSeenStoragePermissionRequest();

    void setHasSeenStoragePermissionRequest(boolean seen);

    void setHasUgcLegalNoticeBeenShown(boolean shown);

    SecondNewsletterOptInState getSecondsNewsletterOptInState();

    void setSecondsNewsletterOptInState(SecondNewsletterOptInState state);

    /**
     * Boxed Float, so null can stand for no saved position.
     */
    Float getTimerViewYTranslation();

    void setTimerViewYTranslation(Float position);

    void observeTimerViewTranslation(String tag, Function1<Float, Unit> callback);

    boolean isDebugModeEnabled();

    void setDebugModeEnabled(boolean enabled);

    boolean getShowTrackingEvents();

    void setShowTrackingEvents(boolean show);

    /**
     * Only a setter is declared here; reading the environment back is not part of this interface.
     */
    void setOverriddenApiEnvironment(UltronEnvironment environment);

    boolean isPremiumSubscriptionOverridden();

    void setPremiumSubscriptionOverridden(boolean overridden);

    String getAdsDebugTargetingParameter();

    void setAdsDebugTargetingParameter(String parameter);

    boolean isHomeConnectUseSimulator();

    void setHomeConnectUseSimulator(boolean useSimulator);

    HomeConnectAccessToken getHomeConnectAuthToken();

    void setHomeConnectAuthToken(HomeConnectAccessToken token);
}
