package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.glide.GlideApp;
import com.solrilia.kitchenstories.feature.common.glide.GlideRequests;

public class GlideHelper {

  /**
   * Returns null instead of throwing when Glide rejects the context, for example a destroyed
   * Activity; callers must null check.
   */
  public static GlideRequests saveGetGlideWith(Context context) {
    GlideRequests glideRequests = null;
    try {
      glideRequests = GlideApp.with(context);
    } catch (IllegalArgumentException | IllegalStateException e) {
      // context can no longer be used by Glide, return null instead
    }
    return glideRequests;
  }
}
