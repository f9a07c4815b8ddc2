/*
 * Restricts an Int parameter, such as the one in isAPILevelMinimal, to the listed platform version
 * constants from BASE through JELLY_BEAN_MR2, so lint flags any other literal passed there.
 */
package com.solrilia.kitchenstories.common

import android.os.Build
import androidx.annotation.IntDef

@IntDef(
    Build.VERSION_CODES.BASE,
    Build.VERSION_CODES.BASE_1_1,
    Build.VERSION_CODES.CUPCAKE,
    Build.VERSION_CODES.DONUT,
    Build.VERSION_CODES.ECLAIR,
    Build.VERSION_CODES.ECLAIR_0_1,
    Build.VERSION_CODES.ECLAIR_MR1,
    Build.VERSION_CODES.FROYO,
    Build.VERSION_CODES.GINGERBREAD,
    Build.VERSION_CODES.GINGERBREAD_MR1,
    Build.VERSION_CODES.HONEYCOMB,
    Build.VERSION_CODES.HONEYCOMB_MR1,
    Build.VERSION_CODES.HONEYCOMB_MR2,
    Build.VERSION_CODES.ICE_CREAM_SANDWICH,
    Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1,
    Build.VERSION_CODES.JELLY_BEAN, Build.VERSION_CODES.JELLY_BEAN_MR1, Build.VERSION_CODES.JELLY_BEAN_MR2
)
/**
 * SOURCE retention keeps the check for lint and the compiler only, leaving nothing in the built
 * classes.
 */
@Retention(AnnotationRetention.SOURCE)
public annotation class ApiLevel
