/*
 * Registers the app's two notification channels and posts notifications onto them. The channels
 * are "comment" (high importance, badge, lights, vibration) and "content" (low importance, lights,
 * no badge). showTrackEventNotification always posts on "content", while showNotification posts on
 * the channel named by its category. On Android O and later, createNotificationChannels has to run
 * before anything is posted, because a notification whose channel id was never created is not
 * shown there. isNotificationChannelEnabled and openSystemNotificationSettings let callers check a
 * channel and send the user to the matching system settings screen.
 */
package com.solrilia.kitchenstories.base.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.repofoo.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Helper class for everything related to notifications on Android
 */

public class NotificationHelper {

    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannels(Context context){
        NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Comment notification
        NotificationChannel commentNoti=new NotificationChannel("comment",context.getString(R.string.notification_channel_comment_name), NotificationManager.IMPORTANCE_HIGH);
        commentNoti.setDescription(context.getString(R.string.notification_channel_comment_description));
        commentNoti.enableLights(true);
        // Both channels use this one light colour, read once here.
        int iconColor=context.getColor(R.color.honey_melon);
        commentNoti.setLightColor(iconColor);
        commentNoti.setShowBadge(true);
        commentNoti.enableVibration(true);

        //Content notification
        NotificationChannel contentNoti=new NotificationChannel("content",context.getString(R.string.notification_channel_content_name), NotificationManager.IMPORTANCE_LOW);
        contentNoti.setDescription(context.getString(R.string.notification_channel_content_description));
        contentNoti.enableLights(true);
        contentNoti.setShowBadge(false);
        contentNoti.setLightColor(iconColor);

        List<NotificationChannel> notificationChannels=new ArrayList<>(2);
        notificationChannels.add(commentNoti);
        notificationChannels.add(contentNoti);
        // getSystemService may return null; in that case no channel is created and nothing reports
        // it.
        if(notificationManager!=null){
            notificationManager.createNotificationChannels(notificationChannels);
        }
    }

    /**
     * Needs API O like createNotificationChannels. Returns false both for a channel that was never
     * created and for one the user has switched off (importance NONE).
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isNotificationChannelEnabled(Context context,String channelId){
        NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel=null;
        if(notificationManager!=null) {
            channel = notificationManager.getNotificationChannel(channelId);
        }
        // The null check comes first, so a missing channel or manager never reaches getImportance.
        return channel!=null&&channel.getImportance()!=NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * InlinedApi is suppressed because each newer Settings constant is only used inside the
     * matching APILevelHelper.isAPILevelMinimal branch. The O branch opens one channel's screen,
     * or the app's notification screen when channelId is null. The LOLLIPOP branch opens the app's
     * notification screen. Otherwise the general app details page opens.
     */
    @SuppressLint("InlinedApi")
    public static void openSystemNotificationSettings(Context context,String channelId) {
        Intent intent = new Intent();
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.O)) {
            if (channelId != null) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE only exists from API O, so this branch passes the package and uid
            // under plain string keys instead.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        // Some devices have no activity for these actions; the failure is only logged and the user
        // sees nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e,"could not find an activity to launch settings intent in settings list fragment");
        }
    }

    /**
     * Posts a TrackEvent's toString on the "content" channel, titled with the current time in
     * Timestamp's yyyy-mm-dd hh:mm:ss.fffffffff form. No content intent is set.
     */
    public static void showTrackEventNotification(Context context, TrackEvent trackEvent){
        NotificationCompat.Builder mBuilder= new NotificationCompat.Builder(context, "content")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_ks_small)
                .setColor(ContextCompat.getColor(context,R.color.honey_melon))
                .setContentTitle("TrackEvent at "+ new Timestamp(System.currentTimeMillis()).toString())
                .setContentText(trackEvent.toString())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(trackEvent.toString()));
        NotificationManager notificationManager=
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager!=null){
            // A fresh random id per call, negative values included, means separate events almost
            // never replace one another.
            notificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

    /**
     * Shows a push message on the channel named by its category ("content" when it has none); an
     * image that loads is shown expanded. The image is fetched while this waits, so call it off the
     * main thread (a messaging service's onMessageReceived runs on a background thread).
     */
    public static void showNotification(Context context, PendingIntent contentIntent, String category,
                                        String title, String body, String imageUrl) {
        // A null or empty category falls back to "content". On O and later, a category that names
        // no created channel leaves the notification unshown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TextUtils.isEmpty(category) ? "content" : category)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_notification_ks_small)
                .setColor(ContextCompat.getColor(context, R.color.honey_melon))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                Bitmap image = Glide.with(context).asBitmap().load(imageUrl).submit().get();
                // After a successful load, BigPictureStyle replaces the BigTextStyle set above and
                // the body moves to the summary line. The same bitmap also becomes the large icon.
                builder.setLargeIcon(image)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(body));
            } catch (ExecutionException | InterruptedException e) {
                // The notification is still shown, with its text only.
                Timber.e(e, "could not load image for push notification");
            }
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Random ids mean a new push almost never overwrites an earlier one still on screen.
            notificationManager.notify(new Random().nextInt(), builder.build());
        }
    }
}
