// Stand-in for the Facebook analytics SDK's event logger (com.facebook.android:facebook-core). The served
// SDK sends each event to Facebook's servers, which this host must not reach, so this plain stand-in lets
// the app's tracking code run: events are logged locally and go nowhere.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Timber.d("Facebook app event (not sent): %s %s", eventName, parameters);
    }
}
