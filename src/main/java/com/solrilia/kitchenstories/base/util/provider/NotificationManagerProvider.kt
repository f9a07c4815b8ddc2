/*
 * Declares notification operations: checking global or per-channel permission, opening system
 * settings, and building the running-timer notification.
 */
package com.solrilia.kitchenstories.base.util.provider

import android.app.Notification

interface NotificationManagerProvider {

    fun areNotificationsEnabledSystemWide(): Boolean

    fun isNotificationChannelEnabled(channelId: String): Boolean

    fun openSystemNotificationSettings(channelId: String?)

    fun getTimerRunningNotificationBuilder(endMillis: Long): Notification.Builder

}
