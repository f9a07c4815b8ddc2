/*
 * Static Android notification utilities: registering the app's three notification channels,
 * checking whether a channel is switched on, opening the system notification settings, and posting
 * a notification that shows a tracking event string under a timestamp title. The channel ids
 * "comment", "content" and "timer" registered in createNotificationChannels are the ids the rest
 * works with; showTrackEventNotification posts to "content", while the check and settings methods
 * take an id from the caller. No state is kept between calls; methods that need the
 * NotificationManager fetch it from the given Context and skip their work when that lookup returns
 * null.
 */
package com.solrilia.kitchenstories.repository.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.solrilia.kitchenstories.repository.common.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class NotificationHelper {

    /**
     * Builds and registers the comment, content and timer channels; NotificationChannel exists
     * only from API 26, so callers must check the level first. Registering an id that already
     * exists keeps the settings the user has changed for it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannels(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);

        // Comment channel: high importance with lights, badge and vibration.
        final NotificationChannel commentNotificationChannel = new NotificationChannel("comment",
                context.getString(R.string.notification_channel_comment_name), NotificationManager.IMPORTANCE_HIGH);
        commentNotificationChannel.setDescription(context.getString(R.string.notification_channel_comment_description));
        commentNotificationChannel.enableLights(true);
        // One color value is shared as the light color of all three channels.
        final int color = context.getColor(R.color.honey_melon);
        commentNotificationChannel.setLightColor(color);
        commentNotificationChannel.setShowBadge(true);
        commentNotificationChannel.enableVibration(true);

        // Content channel: low importance, no badge.
        final NotificationChannel contentNotificationChannel = new NotificationChannel("content",
                context.getString(R.string.notification_channel_content_name), NotificationManager.IMPORTANCE_LOW);
        contentNotificationChannel.setDescription(context.getString(R.string.notification_channel_content_description));
        contentNotificationChannel.enableLights(true);
        contentNotificationChannel.setShowBadge(false);
        contentNotificationChannel.setLightColor(color);

        // Timer channel: high importance, but with vibration turned off and no badge.
        final NotificationChannel timerNotificationChannel = new NotificationChannel("timer",
                context.getString(R.string.notification_channel_timer_name), NotificationManager.IMPORTANCE_HIGH);
        timerNotificationChannel.setDescription(context.getString(R.string.notification_channel_timer_description));
        timerNotificationChannel.enableLights(true);
        timerNotificationChannel.setShowBadge(false);
        timerNotificationChannel.setLightColor(color);
        timerNotificationChannel.enableVibration(false);

        List<NotificationChannel> channels = new ArrayList<>(3);
        channels.add(commentNotificationChannel);
        channels.add(contentNotificationChannel);
        channels.add(timerNotificationChannel);

        // Without a NotificationManager no channel is registered and nothing reports it.
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(channels);
        }
    }

    /**
     * True only when the manager is present, a channel with that id exists and its importance is
     * not IMPORTANCE_NONE, so an unknown id counts as disabled.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        if (notificationManager != null) {
            notificationChannel = notificationManager.getNotificationChannel(channelId);
        }
        return notificationChannel != null && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Opens the system notification settings, for one channel when an id is given on the API 26
     * branch, otherwise for the whole app.
     */
    @SuppressLint("InlinedApi")
    public static void openSystemNotificationSettings(Context context, String channelId) {
        final Intent intent = new Intent();
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.O)) {
            // A null channelId falls back to the app-level screen.
            if (channelId != null) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Older releases get the app screen with extras keyed "app_package" and "app_uid"
            // instead of the Settings constants.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // When no activity handles the intent, a warning is logged and the call returns without
        // opening anything.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "could not find an activity to launch settings intent in settings list fragment");
        }
    }

    /**
     * Posts on the content channel with the current time in the title and the event string as
     * expandable text; auto-cancel is set.
     */
    public static void showTrackEventNotification(Context context, String eventString) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "content")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_ks_small)
                .setColor(ContextCompat.getColor(context, R.color.honey_melon))
                .setContentTitle("TrackEvent at " + new Timestamp(System.currentTimeMillis()).toString())
                .setContentText(eventString)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(eventString));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A fresh random id each time keeps notifications apart; a repeated id would replace
            // the earlier notification.
            notificationManager.notify(new Random().nextInt(), mBuilder.build());
        }

    }
}
