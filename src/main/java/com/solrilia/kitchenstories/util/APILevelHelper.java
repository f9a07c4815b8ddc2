/*
 * Static checks of the running device's SDK level against a bound, inclusive at both ends; the
 * private constructor keeps the class from being instantiated.
 */
package com.solrilia.kitchenstories.util;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class APILevelHelper {

    private APILevelHelper() {
    }

    public static boolean isAPILevelMinimal(@ApiLevel final int minAPILevel) {
        return Build.VERSION.SDK_INT >= minAPILevel;
    }

    /**
     * True when the device SDK level is at most maxAPILevel.
     */
    public static boolean isAPILevelMaximal(@ApiLevel final int maxAPILevel) {
        return Build.VERSION.SDK_INT <= maxAPILevel;
    }

    /**
     * Source retention: the marker exists only for tools reading the code, not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiLevel {
    }
}
