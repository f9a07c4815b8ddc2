/*
 * Returns Glide's request manager for a context, or null when GlideApp.with rejects the context
 * with IllegalArgumentException or IllegalStateException, so callers must check for null.
 */
package com.solrilia.kitchenstories.feature.common.glide;

import android.content.Context;

import androidx.annotation.Nullable;

public class GlideHelper {

    @Nullable
    public static GlideRequests saveGetGlideWith(Context context) {
        try {
            return GlideApp.with(context);
        } catch (IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }
}
