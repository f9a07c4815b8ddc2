/*
 * Reads a string from a Bundle that may be null and returns defaultValue when there is no bundle
 * or the lookup yields null. Key and default must be non-null, or the Intrinsics checks throw.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidBundleHelperKt
{
  public static final String getStringOrDefault(Bundle bundle, String key, String defaultValue)
  {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defaultValue, "default");
    if (bundle != null) {
      String value = bundle.getString(key, defaultValue);
      if (value == null)
        return defaultValue;
      defaultValue = value;
    }
    return defaultValue;
  }
}
