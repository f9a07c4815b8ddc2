/*
 * Row for one push-notification choice; true is the enabled option and false the disabled one.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

public class SettingsListNotificationItem implements SettingsListItem {
    final boolean mIsNotificationEnabled;

    public SettingsListNotificationItem(boolean isNotificationEnabled) {
        this.mIsNotificationEnabled = isNotificationEnabled;
    }
}
