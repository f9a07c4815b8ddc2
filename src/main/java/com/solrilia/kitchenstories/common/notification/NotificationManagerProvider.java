/*
 * Injectable contract for notification tasks: opening settings, building timer notifications, and
 * checking global or per-channel enablement.
 */
package com.solrilia.kitchenstories.common.notification;

import android.app.Notification;

public interface NotificationManagerProvider {
    void openNotificationSettings(String channelId);

    Notification.Builder createTimerNotificationBuilder(long timerEnds);

    boolean areNotificationsEnabled();

    boolean isChannelEnabled(String channelId);
}
