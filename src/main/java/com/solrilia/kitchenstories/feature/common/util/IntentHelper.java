package com.solrilia.kitchenstories.feature.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solrilia.kitchenstories.feature.common.glide.GlideImageCacheFinder;

import java.io.File;

import timber.log.Timber;

/**
 * The sharing layer's intent helpers: launch intents of the apps that answer a sharing or feedback
 * intent, and the cached file of an image to attach.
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

    /** The file Uri of the image that url names in Glide's disk cache, or null while it is not cached there. */
    public static Uri getImageUri(String url, Context context) {
        File file = GlideImageCacheFinder.findInDiskCache(context, url);
        return file == null ? null : Uri.fromFile(file);
    }
}
