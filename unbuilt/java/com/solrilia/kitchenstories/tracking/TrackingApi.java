package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.common.model.Locale;

/**
 * Holds the user id, language and on/off switch, and sends events.
 */
public interface TrackingApi {
    String getUserId();

    boolean isTrackingEnabled();

    void setLanguage(Locale locale);

    void setTrackingEnabled(boolean enabled);

    void setUserId(String userId);

    void trackEvent(TrackEvent trackEvent);
}
