/*
 * Stand-in for Firebase's FirebaseInstanceIdService: no served Firebase artifact has it any more
 * (the served firebase-iid versions, 19.0.0 and later, dropped it for FirebaseMessagingService.onNewToken).
 * A plain Service that calls onTokenRefresh() when it is started with the instance id event.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.INSTANCE_ID_EVENT".equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onTokenRefresh() {
    }
}
