/*
 * Reports whether the running device's SDK level reaches a given minimum.
 */
package com.solrilia.kitchenstories.common

import android.os.Build

public object APILevelHelper {
    @JvmStatic
    public fun isAPILevelMinimal(@ApiLevel minimalLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= minimalLevel
    }
}
