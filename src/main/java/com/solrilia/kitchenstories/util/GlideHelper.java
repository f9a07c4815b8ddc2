/*
 * Wraps Glide.with so that an IllegalArgumentException or IllegalStateException for the given
 * context yields null instead; callers must check for null.
 */
package com.solrilia.kitchenstories.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideHelper {

    public static RequestManager saveGetGlideWith(final Context context) {
        RequestManager manager = null;
        try {
            manager = Glide.with(context);
        } catch (IllegalArgumentException | IllegalStateException ignored) {
        }
        return manager;
    }
}
