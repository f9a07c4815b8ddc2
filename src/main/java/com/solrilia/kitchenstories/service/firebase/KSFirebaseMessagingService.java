/*
 * Turns each push message's data payload into a notification. Optional title, body, image-url and
 * category entries default to empty strings. The tap opens the splash screen, flagged as coming
 * from a push notification and carrying the category as its channel. An optional content entry
 * becomes the intent's data URI.
 */
package com.solrilia.kitchenstories.service.firebase;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.solrilia.kitchenstories.base.util.NotificationHelper;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class KSFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        // Empty defaults stand in for any key the payload lacks, so absent fields reach
        // NotificationHelper as empty strings.
        String title = "";
        String body = "";
        String image_url = "";
        String category = "";
        if (map.containsKey("title")) {
            title = map.get("title");
        }
        if (map.containsKey("body")) {
            body = map.get("body");
        }
        if (map.containsKey("image-url")) {
            image_url = map.get("image-url");
        }
        if (map.containsKey("category")) {
            category = map.get("category");
        }

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP closes the activities above a splash screen already running in the task
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_IS_PUSH_NOTIFICATION", true);
        intent.putExtra("EXTRA_NOTIFICATION_CHANNEL", category);

        // Without a content entry the intent has no data URI.
        if (map.containsKey("content")) {
            String deeplink = map.get("content");
            intent.setData(Uri.parse(deeplink));
        }

        // A random request code gives each notification its own PendingIntent, and FLAG_ONE_SHOT
        // lets it be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT);

        // The category serves twice, as the intent's channel extra and as an argument to the
        // helper.
        NotificationHelper.showNotification(this, pendingIntent, category, title, body, image_url);

    }
}
