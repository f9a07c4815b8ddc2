/*
 * Shows incoming Outbound SDK pushes as one app-styled system notification and records an
 * analytics event when a push is opened. onDisplayNotification first runs the SDK's own handling.
 * It then clears every notification the app has posted and reads a shared-preferences switch. Only
 * when that switch is on does it build and post a new notification. Tapping that notification
 * fires a one-shot service intent that carries the push. The NotificationManager is looked up on
 * first use and kept in a field for later calls.
 */
package com.solrilia.kitchenstories.service.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;

import io.outbound.sdk.OutboundService;
import io.outbound.sdk.PushNotification;

public class KSOutboundService extends OutboundService {

    private NotificationManager notificationManager;

    @Override
    public void onDisplayNotification(PushNotification notif) {
        super.onDisplayNotification(notif);

        // Looked up lazily on the first push and reused afterwards, so the cast and service lookup
        // happen once per service instance.
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        try {
            // Everything the app has shown is removed before the new push is posted, so a disabled
            // push switch leaves nothing on screen.
            notificationManager.cancelAll();
        } catch (SecurityException e) {
            // avoid crash
        }

        // The default of true means pushes are shown unless the preference has explicitly been
        // stored as false.
        boolean isPushActive = getSharedPreferences("com.solrilia.kitchenstories_preferences", MODE_PRIVATE)
                .getBoolean("is_push_active", true);

        if (isPushActive) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notif.getBody() == null ? "" : notif.getBody()))
                    .setContentText(notif.getBody() == null ? "" : notif.getBody())
                    .setContentTitle(notif.getTitle() == null ? "" : notif.getTitle())
                    .setSmallIcon(R.drawable.ic_notification_ks_small)
                    .setColor(ContextCompat.getColor(this, R.color.honey_melon))
                    .setDefaults(Notification.DEFAULT_VIBRATE);
            // Keeps the notification on this device instead of bridging it to paired devices.
            builder.setLocalOnly(true);

            // The action is the package name plus a fixed suffix. setPackage limits delivery to
            // components of this app. The push rides along as a parcelable extra, so the opening
            // side can read it back.
            Intent intent = new Intent(getPackageName() + ".outbound.action.OPEN_NOTIF");
            intent.setPackage(getApplicationContext().getPackageName());
            intent.putExtra("io.outbound.sdk.extra.NOTIFICATION", notif);

            // Request code 0 with FLAG_UPDATE_CURRENT makes each new push overwrite the extras of
            // the existing pending intent. FLAG_ONE_SHOT lets it fire only once.
            PendingIntent contentIntent = PendingIntent.getService(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(contentIntent);

            if (notif.getCategory() != null) {
                builder.setCategory(notif.getCategory());
            }

            Notification n = builder.build();
            // The push id is used as the notification id, so a later push with the same id
            // replaces this one.
            notificationManager.notify(notif.getId(), n);
        }

    }

    @Override public void onOpenNotification(PushNotification notif) {
        super.onOpenNotification(notif);
        TrackEvent.event("PUSH_NOTIFICATION_OPENED").post();
    }
}
