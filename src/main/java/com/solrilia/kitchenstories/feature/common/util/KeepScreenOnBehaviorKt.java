/*
 * Creates a new KeepScreenOnBehavior and attaches it to the fragment; only the fragment's
 * lifecycle registration keeps that instance alive.
 */
package com.solrilia.kitchenstories.feature.common.util;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeepScreenOnBehaviorKt
{
  public static final void attachKeepScreenOn(Fragment fragment)
  {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    new KeepScreenOnBehavior().attach(fragment);
  }
}
