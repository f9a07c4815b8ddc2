/*
 * Maps a stored DarkModeSetting to an AppCompat default night mode and applies it to the whole
 * process.
 */
package com.solrilia.kitchenstories.feature.common.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeChangeExtensionsKt
{
  public static final void applyDarkModeSetting(DarkModeSetting setting)
  {
    Intrinsics.checkNotNullParameter(setting, "<this>");
    // night modes: -1 follow system, 1 no, 2 yes, 3 auto battery
    int mode;
    switch (setting)
    {
    case DARK:
      mode = 2;
      break;
    case SYSTEM_DEFAULT:
    	// API 29 and up follows the system setting, API 28 uses the battery-saver auto mode, and
    	// lower levels fall back to light; for example, API 28 gives 3.
    	if (ApiLevelExtension.isApiLevelAtLeast(29))
    		mode = -1;
    	else if (ApiLevelExtension.isApiLevelAtLeast(28))
    		mode = 3;
    	else
    		mode = 1;
    	break;
    case LIGHT:
    	mode = 1;
    	break;
    default:
      // Any enum constant without a case here throws, so mode is never left unset.
      throw new NoWhenBranchMatchedException();
    }
    AppCompatDelegate.setDefaultNightMode(mode);
  }
}
