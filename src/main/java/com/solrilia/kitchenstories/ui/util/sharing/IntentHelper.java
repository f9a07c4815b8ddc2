package com.solrilia.kitchenstories.ui.util.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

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

    /** The image loader's cached copy of the image at the url, or null when it is not cached. */
    public static Uri getImageUri(String url, Context context) {
        File file = DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
        return file != null ? Uri.fromFile(file) : null;
    }
}
