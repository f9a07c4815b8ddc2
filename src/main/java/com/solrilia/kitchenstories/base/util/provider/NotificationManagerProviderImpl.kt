/*
 * Implements the notification provider on the application context, checking the API level before
 * every channel-dependent or countdown-dependent call. Permission checks and the settings screen
 * go to NotificationManagerCompat and NotificationHelper. The timer builder makes a notification
 * that reopens the app. Methods share only the context and can be called in any order.
 */
package com.solrilia.kitchenstories.base.util.provider

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationManagerCompat

import com.solrilia.kitchenstories.base.util.getPrunedApplicationId
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.repofoo.R
import com.solrilia.kitchenstories.repository.common.util.APILevelHelper
import com.solrilia.kitchenstories.repository.common.util.NotificationHelper

class NotificationManagerProviderImpl constructor(@ApplicationContext private val appContext: Context) :
    NotificationManagerProvider {

    override fun areNotificationsEnabledSystemWide(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    /**
     * Channels exist only from Android O on, so older versions report every channel as enabled and
     * leave only the system-wide switch.
     */
    override fun isNotificationChannelEnabled(channelId: String): Boolean =
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.O)) {
            NotificationHelper.isNotificationChannelEnabled(appContext, channelId)
        } else {
            true
        }

    override fun openSystemNotificationSettings(channelId: String?): Unit =
        NotificationHelper.openSystemNotificationSettings(appContext, channelId)

    override fun getTimerRunningNotificationBuilder(endMillis: Long): Notification.Builder {
        // From O on a builder must name a channel, here the one with id "timer", which must be
        // registered before posting; older versions use the channel-less constructor.
        val builder: Notification.Builder = if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.O)) {
            Notification.Builder(appContext, "timer")
        } else {
            Notification.Builder(appContext)
        }

        // The launch intent reopens the app from the notification; the !! throws a
        // NullPointerException if no launcher activity is found for that id.
        val intent = appContext.packageManager.getLaunchIntentForPackage("com.solrilia.kitchenstories.repofoo".getPrunedApplicationId("release"))!!
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its extras.
        builder.setContentTitle(appContext.getString(R.string.timer_running_message))
            .setContentIntent(PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setSmallIcon(R.drawable.ic_notification_timer)

        // The countdown chronometer needs API 24; setWhen(endMillis) is the moment it counts
        // toward, so endMillis five minutes ahead shows 5:00. Older versions show only title and
        // icon.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.N)) {
            builder
                .setChronometerCountDown(true)
                .setUsesChronometer(true)
                .setWhen(endMillis)
        }

        return builder
    }
}
