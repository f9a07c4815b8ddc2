package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

public final class ViewMetrics {
    private ViewMetrics() {
    }

    /** The laid-out height of the view in pixels; 0 for a missing or not yet laid-out view. */
    public static int heightOf(View view) {
        return view == null ? 0 : view.getHeight();
    }
}
