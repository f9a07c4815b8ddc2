// Stand-in for Google Play services' InstanceIDListenerService (com.google.android.gms:play-services-iid,
// not served by Maven Central). Own code written from its one caller: a service that calls
// onTokenRefresh when it is started with the token refresh action.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    /** The action that tells the service the instance ID token has changed. */
    public static final String ACTION_TOKEN_REFRESH = "com.google.android.gms.iid.InstanceID";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
