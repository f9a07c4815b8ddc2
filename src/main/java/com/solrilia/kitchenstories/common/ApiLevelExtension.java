/*
 * Compares the device's SDK_INT with a given API level, either as a minimum or as an exact match.
 */
package com.solrilia.kitchenstories.common;

import android.os.Build;

public final class ApiLevelExtension {
    public static final boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static final boolean isApiLevel(int apiLevel) {
        return Build.VERSION.SDK_INT == apiLevel;
    }
}
