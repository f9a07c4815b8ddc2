package com.solrilia.kitchenstories.common

import android.os.Build

/**
 * Entry names follow the platform version codes rather than the enum naming rule.
 */
@Suppress("EnumEntryName")
enum class SupportedAndroidApis(val apiLevel: Int) {
    //@formatter:off
    /** Android 5.1 */
    L_MR1(Build.VERSION_CODES.LOLLIPOP_MR1),

    /** Android 6.0 */
    M(Build.VERSION_CODES.M),

    /** Android 7.0 */
    N(Build.VERSION_CODES.N),

    /** Android 8.0 */
    O(Build.VERSION_CODES.O),

    /** Android 8.1 */
    O_MR1(Build.VERSION_CODES.O_MR1),

    /** Android 9 (Pie) */
    P(Build.VERSION_CODES.P),

    /** Android 10 (Q) */
    Q(Build.VERSION_CODES.Q)
    //@formatter:on
}
