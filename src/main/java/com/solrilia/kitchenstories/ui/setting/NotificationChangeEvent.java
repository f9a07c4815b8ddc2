/*
 * Carries the on/off choice of a push-notification row from its view holder to the settings
 * fragment.
 */
package com.solrilia.kitchenstories.ui.setting;

public class NotificationChangeEvent {
    private final boolean mIsEnabled;

    public NotificationChangeEvent(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }
}
