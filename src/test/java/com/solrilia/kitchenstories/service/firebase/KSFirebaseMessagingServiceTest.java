/*
 * Calls KSFirebaseMessagingService.onMessageReceived directly with built RemoteMessages and
 * inspects what the shadowed NotificationManager recorded. It checks the channel, title and text,
 * and the intent saved in each PendingIntent. The first test checks one fully filled message. The
 * second sends two messages that carry only a category and checks that each notification keeps its
 * own channel extra.
 */
package com.solrilia.kitchenstories.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.solrilia.kitchenstories.ui.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mvp generation's push service: a message becomes a notification on its category's channel that opens its content. */
@RunWith(RobolectricTestRunner.class)
public class KSFirebaseMessagingServiceTest {

    @Test
    public void aPushShowsOnItsChannelAndOpensTheContent() {
        Context context = RuntimeEnvironment.getApplication();
        // The service is built with get() alone, without create(), and onMessageReceived is called
        // on it directly.
        Robolectric.buildService(KSFirebaseMessagingService.class).get()
                .onMessageReceived(new RemoteMessage.Builder("ks@fcm.googleapis.com")
                        .addData("title", "A reply").addData("body", "Looks delicious").addData("category", "comment")
                        .addData("content", "kitchenstories://comments/42").build());

        // Exactly one notification is expected, so one message yields one notification.
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("comment", shown.get(0).getChannelId());
        assertEquals("A reply", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Looks delicious", shadowOf(shown.get(0)).getContentText().toString());
        // getSavedIntent reads the intent wrapped in contentIntent, which is what tapping the
        // notification starts.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("comment", opened.getStringExtra("EXTRA_NOTIFICATION_CHANNEL"));
        // The message's "content" value becomes the started intent's data Uri.
        assertEquals(Uri.parse("kitchenstories://comments/42"), opened.getData());
    }

    @Test
    public void eachNotificationOpensWithItsOwnCategory() {
        Context context = RuntimeEnvironment.getApplication();
        // Two different categories, each sent through a freshly built service instance.
        for (String category : new String[] {"news", "comment"}) {
            Robolectric.buildService(KSFirebaseMessagingService.class).get()
                    .onMessageReceived(new RemoteMessage.Builder("ks@fcm.googleapis.com").addData("category", category).build());
        }

        // Both notifications remain, so the second one did not replace the first.
        assertEquals(2, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        for (Notification shown : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Each notification's channel must equal its own intent's extra. For example, the
            // "news" notification must not open with "comment", which would happen if the second
            // message's extras reached the first intent.
            assertEquals(shown.getChannelId(), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("EXTRA_NOTIFICATION_CHANNEL"));
        }
    }
}
