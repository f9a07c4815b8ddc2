/*
 * Tracking contract covering the installation id, an enabled switch, language and user id
 * settings, and event sending, where track only forwards to trackEvent.
 */
package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.common.model.Locale;

public interface TrackingApi {
    String getInstallationId();

    boolean isTrackingEnabled();

    void setLanguage(Locale locale);

    void setTrackingEnabled(boolean enabled);

    void setUserId(String userId);

    void trackEvent(TrackEvent trackEvent);

    /** The name most callers send events by. */
    default void track(TrackEvent trackEvent) {
        trackEvent(trackEvent);
    }
}
