/*
 * Static helpers for the app's Android notifications. They register the "comment", "content" and
 * "timer" channels, post a free-text notification, check whether a channel is switched off, and
 * open the system notification settings. The channel ids are plain strings that other code must
 * match: showNotification posts to "content", and NotificationManagerProviderImpl builds timer
 * notifications on "timer". The three methods that read the NotificationManager do nothing, or
 * return false, when the service is unavailable. openNotificationSettings never touches the
 * manager.
 */
package com.solrilia.kitchenstories.common.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;
import androidx.core.app.NotificationCompat;

public class NotificationHelper {

    /**
     * The annotation only marks the API 26 requirement, so callers must check the platform level
     * themselves. Android keeps one channel per id, so calling this again registers no duplicates
     * and only updates names and descriptions.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannels(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // High importance lets comment notifications make sound and appear as heads-up alerts; the
        // light colour read below is shared by all three channels.
        NotificationChannel commentChannel = new NotificationChannel(
                /* id */ "comment",
                /* name */ context.getString(R.string.notification_channel_comment_name),
                /* importance */ NotificationManager.IMPORTANCE_HIGH);

        commentChannel.setDescription(context.getString(R.string.notification_channel_comment_description));
        commentChannel.enableLights(true);
        int notificationColor = context.getColor(R.color.notification_color);
        commentChannel.setLightColor(notificationColor);
        commentChannel.setShowBadge(true);
        commentChannel.enableVibration(true);

        // Low importance posts content notifications without sound, and showBadge is turned off
        // for this channel.
        NotificationChannel contentChannel = new NotificationChannel(
                /* id */ "content",
                /* name */ context.getString(R.string.notification_channel_content_name),
                /* importance */ NotificationManager.IMPORTANCE_LOW);

        contentChannel.setDescription(context.getString(R.string.notification_channel_content_description));
        contentChannel.enableLights(true);
        contentChannel.setShowBadge(false);
        contentChannel.setLightColor(notificationColor);

        // Timer notifications are high importance but vibration is explicitly off, unlike the
        // comment channel.
        NotificationChannel timerChannel = new NotificationChannel(
                /* id */ "timer",
                /* name */ context.getString(R.string.notification_channel_timer_name),
                /* importance */ NotificationManager.IMPORTANCE_HIGH);

        timerChannel.setDescription(context.getString(R.string.notification_channel_timer_description));
        timerChannel.enableLights(true);
        timerChannel.setShowBadge(false);
        timerChannel.setLightColor(notificationColor);
        timerChannel.enableVibration(false);

        final List<NotificationChannel> notificationChannels = new ArrayList<>(3);
        notificationChannels.add(commentChannel);
        notificationChannels.add(contentChannel);
        notificationChannels.add(timerChannel);

        // With a null manager, nothing is registered, and on API 26+ notifications posted to these
        // ids will not be shown.
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(notificationChannels);
        }
    }

    /**
     * creates a notification with the given message body and displays it
     */
    public static void showNotification(Context context, String messageBody) {
        // Posts on the "content" channel, so on API 26+ that channel must already exist and its
        // low importance applies.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "content")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.notification_color))
                .setContentTitle("TrackEvent at " + new Timestamp(System.currentTimeMillis()).toString())
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            final Notification notification = builder.build();
            // A random id makes each call add a separate notification. If two calls happen to draw
            // the same id, the later one replaces the earlier.
            notificationManager.notify(new Random().nextInt(), notification);
        }
    }

    /**
     * Returns false when the manager or the channel is missing, and when the user set the
     * channel's importance to none. Any other importance counts as enabled. Needs API 26.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isChannelEnabled(Context context, String channel) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        if (notificationManager != null) {
            notificationChannel = notificationManager.getNotificationChannel(channel);
        }
        return notificationChannel != null && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    @SuppressLint("InlinedApi")
    public static void openNotificationSettings(Context context, String channel) {
        final Intent intent = new Intent();
        // NEW_TASK is needed because the context passed in may be an application context rather
        // than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 26+, a non-null channel opens that channel's own page and null opens the app-wide
        // page; both read the package extra set below.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            if (channel != null) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Older platforms' settings screen reads the untyped "app_package" and "app_uid"
            // extras instead of the Settings constants.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // A missing settings activity is only logged, so callers get no signal that nothing
        // opened.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Timber.e(ex, "could not find an activity to launch settings intent in settings list fragment");
        }
    }
}
