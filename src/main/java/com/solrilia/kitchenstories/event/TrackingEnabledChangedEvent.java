/*
 * Immutable event carrying a single boolean flag set at construction.
 */
package com.solrilia.kitchenstories.event;

public class TrackingEnabledChangedEvent {
    public final boolean mIsEnabled;
    public TrackingEnabledChangedEvent(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }
}
