/*
 * Reads the context's current resources to report landscape orientation, night UI mode, and a
 * tablet flag stored as a boolean resource.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationExtensionsKt
{
  public static final boolean isLandscape(Context context)
  {
    Intrinsics.checkNotNullParameter(context, "<this>");
    // 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait and undefined orientations both give
    // false.
    if (context.getResources().getConfiguration().orientation == 2)
      return true;
    return false;
  }

  public static final boolean isDarkMode(Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    // 0x30 is the night-mode mask of uiMode and 32 is the night-yes value, so an undefined night
    // mode counts as not dark.
    return (context.getResources().getConfiguration().uiMode & 0x30) == 32;
  }

  public static final boolean isTablet(Context context)
  {
    Intrinsics.checkNotNullParameter(context, "<this>");
    // The value comes from resource qualifiers, so it follows the active configuration.
    return context.getResources().getBoolean(R.bool.is_tablet); 
	}
}
