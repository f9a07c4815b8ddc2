package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (crash reporting, a service that can't be had here): the app's
 * breadcrumbs and keys are accepted and dropped.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void setCustomKey(String key, String value) {
    }
}
