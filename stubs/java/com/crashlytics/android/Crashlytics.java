// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served by Maven
// Central). A plain stand-in, own code written from this app's callers: no crash report service is
// reached; log lines go to the device log, keys and exceptions are not sent anywhere.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : "Crashlytics", message != null ? message : "");
    }

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }
}
