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

    /** The screen's density bucket, the last part of a sized image's name ("xhdpi", ...). */
    public static String getScreenBucket() {
        int dpi = metrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /** The image size a view of this size needs: its longer side against the screen's longer side. */
    public static String calculateSize(int width, int height) {
        float share = Math.max(width, height) / (float) Math.max(getScreenWidth(), getScreenHeight());
        if (share > 0.75f) return "full";
        if (share > 0.5f) return "large";
        if (share > 0.25f) return "medium";
        if (share > 0.125f) return "small";
        return "icon";
    }

    /** The image orientation a view of this size needs: "quad" when square. */
    public static String calculateOrientation(int width, int height) {
        return width > height ? "landscape" : width < height ? "portrait" : "quad";
    }
}
