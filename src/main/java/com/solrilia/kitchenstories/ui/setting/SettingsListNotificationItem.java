/*
 * A push-notification row; the flag says whether this row means on or off.
 */
package com.solrilia.kitchenstories.ui.setting;

class SettingsListNotificationItem implements SettingsListItem {
    final boolean mIsNotificationEnabled;
    public SettingsListNotificationItem(boolean isNotificationEnabled) {
        mIsNotificationEnabled = isNotificationEnabled;
    }
}
