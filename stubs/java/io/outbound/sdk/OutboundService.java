// Stand-in for the Outbound push SDK's OutboundService (io.outbound.sdk, not served by Maven
// Central). Own code written from this app's callers: the service gets each push as an intent with
// the notification in EXTRA_NOTIFICATION; an intent whose action ends in OPEN_NOTIF means the user
// opened a shown push, any other means a push to show.
package io.outbound.sdk;

import android.app.IntentService;
import android.content.Intent;

public class OutboundService extends IntentService {
    public static final String EXTRA_NOTIFICATION = "io.outbound.sdk.extra.NOTIFICATION";
    public static final String ACTION_OPEN_NOTIFICATION = ".outbound.action.OPEN_NOTIF";

    public OutboundService() {
        super("OutboundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PushNotification notification = intent != null ? intent.getParcelableExtra(EXTRA_NOTIFICATION) : null;
        if (notification == null) {
            return;
        }
        String action = intent.getAction();
        if (action != null && action.endsWith(ACTION_OPEN_NOTIFICATION)) {
            onOpenNotification(notification);
        } else {
            onDisplayNotification(notification);
        }
    }

    /** Subclasses show the push; nothing is shown here. */
    public void onDisplayNotification(PushNotification notification) {
    }

    /** Opens the app at its launcher activity. */
    public void onOpenNotification(PushNotification notification) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
    }
}
