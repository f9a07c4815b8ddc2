/*
 * Carries the new on or off state of tracking as a bus event.
 */
package com.solrilia.kitchenstories.base.event;

public class TrackingEnabledChangedEvent {
    public final boolean mIsEnabled;

    public TrackingEnabledChangedEvent(boolean enabled) {
        this.mIsEnabled = enabled;
    }
}
