/*
 * Implements NotificationManagerProvider on an application context. Settings and channel checks
 * are delegated to NotificationHelper, while the timer builder is made here. On API 26+ timer
 * notifications go to the "timer" channel, which NotificationHelper.createNotificationChannels
 * must have registered. A tap relaunches the app through its launcher intent. Channel checks
 * report enabled on older platforms, which have no channels.
 */
package com.solrilia.kitchenstories.common.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.ApplicationIdHelperKt;
import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.di.ApplicationContext;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerProviderImpl implements NotificationManagerProvider {
    private final Context context;

    public NotificationManagerProviderImpl(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public void openNotificationSettings(String channelId) {
        NotificationHelper.openNotificationSettings(context, channelId);
    }

    @SuppressLint("NewApi")
    @Override
    public Notification.Builder createTimerNotificationBuilder(long timerEnds) {
        Notification.Builder builder;
        // Channels exist only from API 26; older platforms use the constructor without a channel
        // id.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            builder = new Notification.Builder(context, "timer");
        } else {
            builder = new Notification.Builder(context);
        }
        // The launch intent is looked up for the package id that getPrunedApplicationId returns,
        // not for context.getPackageName(). getLaunchIntentForPackage returns null when that
        // package has no launcher activity.
        Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(
                ApplicationIdHelperKt.getPrunedApplicationId("com.solrilia.kitchenstories.common", "release"));
        // MAIN plus LAUNCHER makes the tap resume the app the way its home-screen icon would,
        // instead of stacking a fresh task.
        if (startIntent != null) {
            startIntent.setAction(Intent.ACTION_MAIN);
            startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every timer shares one pending intent,
        // which each call refreshes; FLAG_IMMUTABLE is required from API 31.
        @SuppressLint("WrongConstant")
        PendingIntent startPendingIntent = PendingIntent.getActivity(context, 0,
                startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setWhen takes epoch milliseconds. With the chronometer counting down, a timerEnds five
        // minutes ahead shows 5:00 falling toward zero. The builder is returned unbuilt, and
        // callers finish and post it.
        builder.setContentTitle(context.getString(R.string.timer_notification_title))
                .setContentIntent(startPendingIntent)
                .setSmallIcon(R.drawable.ic_notification_timer)
                .setChronometerCountDown(true)
                .setUsesChronometer(true)
                .setWhen(timerEnds);
        return builder;
    }

    @Override
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isChannelEnabled(String channelId) {
        // Below API 26 this returns true without any lookup; from API 26 it returns
        // NotificationHelper's result, which is false for an unknown channel id.
        return !ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O)
                || NotificationHelper.isChannelEnabled(context, channelId);
    }
}
