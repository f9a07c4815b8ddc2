package com.solrilia.kitchenstories.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes of the screen and of the system bars, and what kind of device and build this is.
 */
public final class ConfigurationUtils {
    private ConfigurationUtils() {
    }

    /** This build is the Play Store flavour, not the Amazon Fire one. */
    public static boolean isFlavourFire() {
        return false;
    }

    /** Tablets are devices whose smallest width is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscapeOrientation(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The size of the screen in pixels, in the current orientation. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The size of the area the activity's window can draw in. */
    public static Point getDisplaySize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height of an action bar in the context's theme. */
    public static int getToolbarHeight(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return attributes.getDimensionPixelSize(0, 0);
        } finally {
            attributes.recycle();
        }
    }

    /** How far from the top of the screen content starts below the status bar and a toolbar. */
    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context) + getToolbarHeight(context);
    }

    /** The height of an action bar in the context's theme (the older generation's name). */
    public static int getActionBarHeight(Context context) {
        return getToolbarHeight(context);
    }

    /** How far a collapsing app bar moves: the height of its toolbar. */
    public static int getAppBarOffset(Context context) {
        return getToolbarHeight(context);
    }

    /**
     * The height content can draw in: the screen's, less the status bar, toolbar and navigation bar
     * where they take space.
     */
    public static int getDrawableScreenHeight(Activity activity, boolean withoutStatusBar, boolean withoutToolbar, boolean withoutNavigationBar) {
        int height = withoutNavigationBar ? getRealScreenSize(activity).y : getScreenSize(activity).y;
        if (withoutStatusBar) {
            height -= getStatusBarHeight(activity);
        }
        if (withoutToolbar) {
            height -= getToolbarHeight(activity);
        }
        return height;
    }

    /** The whole display, system bars included. */
    public static Point getRealScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** A dimension resource that holds a plain number (a fraction or a ratio), without scaling. */
    public static float getUnscaledFloat(Context context, int dimenId) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenId, value, true);
        return value.getFloat();
    }

    public static boolean isConnectedToInternet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** A large tablet: smallest width of at least 720dp. */
    public static boolean isFullSizeTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 720;
    }
}
