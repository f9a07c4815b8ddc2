package com.solrilia.kitchenstories.base.model;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.solrilia.kitchenstories.KitchenStoriesApp;

/**
 * The app's screen: its size in pixels, its orientation, and the image variant (size and
 * orientation names) that fits it.
 */
public final class Screen {
    private static int sLastOrientation = Configuration.ORIENTATION_UNDEFINED;

    private Screen() {
    }

    private static DisplayMetrics metrics() {
        return KitchenStoriesApp.getAppContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static boolean isScreenInLandscapeMode() {
        return KitchenStoriesApp.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the orientation differs from the one seen at the last call (false at the first). */
    public static boolean isOrientationChanged() {
        int orientation = KitchenStoriesApp.getAppContext().getResources().getConfiguration().orientation;
        boolean changed = sLastOrientation != Configuration.ORIENTATION_UNDEFINED && sLastOrientation != orientation;
        sLastOrientation = orientation;
        return changed;
    }

    /** "full" for screens longer than 1920 px, else "medium". */
    public static String calculateSize() {
        return Math.max(getScreenWidth(), getScreenHeight()) > 1920 ? "full" : "medium";
    }

    public static String calculateOrientation() {
        return isScreenInLandscapeMode() ? "landscape" : "quad";
    }
}
