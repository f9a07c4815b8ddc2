/*
 * Turns each incoming push data payload into a system notification, unless the user has switched
 * pushes off in the app's preferences. Optional payload keys drive the build: content becomes the
 * link opened through SplashActivity, title and body fill the text, and image-url is fetched
 * synchronously through getNotificationImage to add an expanded layout and a large icon. A missing
 * key just leaves that part out.
 */
package com.solrilia.kitchenstories.service.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class KSFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Reads the default preferences file by name; a missing is_push_active entry counts as
        // enabled.
        final SharedPreferences sharedPreferences = getSharedPreferences("com.solrilia.kitchenstories_preferences", Context.MODE_PRIVATE);
        final boolean isPushActive = sharedPreferences.getBoolean("is_push_active", true);

        if (isPushActive) {

            final Map<String, String> data = remoteMessage.getData();

            final Intent deepLinkIntent = new Intent(this, SplashActivity.class);
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Without a content key, a tap opens SplashActivity with no data URI.
            if (data.containsKey("content")) {
                deepLinkIntent.setData(Uri.parse(data.get("content")));
            }

            // Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
            final PendingIntent deepLinkPendingIntent = PendingIntent.getActivity(this,0, deepLinkIntent, PendingIntent.FLAG_ONE_SHOT);

            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setAutoCancel(true)
                    .setContentIntent(deepLinkPendingIntent)
                    .setSmallIcon(R.drawable.ic_notification_ks_small)
                    .setColor(ContextCompat.getColor(this, R.color.honey_melon))
                    .setDefaults(Notification.DEFAULT_VIBRATE);

            // Empty defaults mean the expanded layout's text views get blank strings when title or
            // body is absent.
            String bodyText = "";
            String titleText = "";
            if (data.containsKey("title")) {
                titleText = data.get("title");
                notificationBuilder.setContentTitle(titleText);
            }

            if (data.containsKey("body")) {
                bodyText = data.get("body");
                notificationBuilder
                        .setContentText(bodyText)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(data.get("body")));
            }

            if (data.containsKey("image-url")) {
                Bitmap image = getNotificationImage(data.get("image-url"));

                // A failed download returns null, and the notification then keeps only the text
                // style set above.
                if (image != null) {
                    RemoteViews notificationLayoutExpanded = new RemoteViews(getPackageName(), R.layout.notification_expanded_view);
                    // Only the large icon uses the 240 by 240 copy; the expanded picture gets the
                    // original bitmap.
                    Bitmap bmImage = Bitmap.createScaledBitmap(image, 240, 240, true);

                    notificationLayoutExpanded.setTextViewText(R.id.notification_big_title, titleText);
                    notificationLayoutExpanded.setTextViewText(R.id.notification_big_message_body, bodyText);
                    notificationLayoutExpanded.setImageViewBitmap(R.id.notification_big_picture, image);

                    notificationBuilder
                            .setCustomBigContentView(notificationLayoutExpanded)
                            .setLargeIcon(bmImage);
                }
            }

            final NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 makes each new push replace the notification still shown from the
            // previous one.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Blocks the calling thread until Glide delivers the bitmap; an ExecutionException or an
     * interruption is logged and yields null.
     */
    private Bitmap getNotificationImage(String url) {
        Bitmap downloadedBitmap = null;

        try {
            FutureTarget<Bitmap> futureBitmap = Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .submit();

            downloadedBitmap = futureBitmap.get();
        } catch (ExecutionException | InterruptedException e) {
            Timber.e(e, "could not load image for push notification");
        }

        return downloadedBitmap;
    }
}
