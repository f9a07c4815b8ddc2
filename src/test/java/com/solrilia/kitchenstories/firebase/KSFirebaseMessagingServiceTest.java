/*
 * Feeds push messages straight into the messaging service and checks, through Robolectric's
 * notification manager shadow, what gets posted. receive builds a message with a fixed body and
 * content link, varying only category and title. The tests cover one push's texts and open intent,
 * how repeated categories replace or add notifications, and that each open intent carries its own
 * channel.
 */
package com.solrilia.kitchenstories.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** A push message, handed over by Firebase's host as a RemoteMessage, becomes a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class KSFirebaseMessagingServiceTest {
    /**
     * The application context, so the notification manager below is the one the service posts to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * A new service instance is built per message and onMessageReceived is called directly, as
     * Firebase's host would.
     */
    private void receive(String category, String title) {
        KSFirebaseMessagingService service = Robolectric.buildService(KSFirebaseMessagingService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("ks@fcm.googleapis.com")
                .addData("title", title).addData("body", "Fresh from the kitchen").addData("category", category)
                .addData("content", "kitchenstories://recipes/fluffy-pancakes").build());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheContent() {
        receive("recipe", "New recipe");

        // Exactly one notification must be posted for one push.
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New recipe", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Fresh from the kitchen", shadowOf(shown.get(0)).getContentText().toString());
        // getSavedIntent reads the Intent held inside the notification's PendingIntent.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("EXTRA_IS_PUSH_NOTIFICATION", false));
        // The message's content link must arrive as the intent's data.
        assertEquals(Uri.parse("kitchenstories://recipes/fluffy-pancakes"), opened.getData());
    }

    @Test
    public void commentPushesStackWhileOthersReplaceEachOther() {
        receive("news", "First");
        receive("news", "Second");
        receive("comment", "A reply");
        receive("comment", "Another reply");

        // Two news pushes leave one notification and two comment pushes leave two, so 1 + 2 = 3.
        assertEquals(3, shadowOf(notifications).getAllNotifications().size());
        // getNotification(0) looks up id 0 with no tag, so this checks the news pushes share that
        // id and the later one replaced the first.
        assertEquals("Second", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle().toString());
    }

    @Test
    public void eachNotificationOpensWithItsOwnCategory() {
        receive("news", "First");
        receive("comment", "A reply");

        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            // Each open intent must carry the channel id of the notification that holds it.
            assertEquals(shown.getChannelId(), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("EXTRA_NOTIFICATION_CHANNEL"));
        }
    }
}
