/*
 * Reports whether the device's Android SDK level is at least a given level.
 */
package com.solrilia.kitchenstories.base.util

import android.os.Build

object APILevelHelper {

    @JvmStatic
    fun isAPILevelMinimal(@ApiLevel minAPILevel: Int) = Build.VERSION.SDK_INT >= minAPILevel
}
