package com.solrilia.kitchenstories.ui.util.sharing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import timber.log.Timber;

/**
 * Launch intents of the apps that answer a sharing or feedback intent.
 */
public class IntentHelper {

    /** The launch intent of the app behind the resolved activity, or null when the app has none. */
    public static Intent getLaunchIntentFrom(PackageManager pm, ResolveInfo info) {
        return pm.getLaunchIntentForPackage(info.activityInfo.packageName);
    }

    /** Logs, without failing, that an app offered for an intent has no launch activity. */
    public static void reportNonFatalNoLaunchActivity(String where, ResolveInfo info) {
        Timber.e(new IllegalStateException(where + ": no launch activity in " + info.activityInfo.packageName));
    }
}
