/*
 * Reports whether the running device's SDK level is at least the given API level.
 */
package com.solrilia.kitchenstories.repository.common.util

import android.os.Build

object APILevelHelper {
    @JvmStatic
    fun isAPILevelMinimal(@ApiLevel apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }
}
