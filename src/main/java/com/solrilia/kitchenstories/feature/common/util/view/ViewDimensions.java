package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ViewDimensions {
    private ViewDimensions() {
    }

    /**
     * The space the window keeps at the bottom of the view (the navigation bar or keyboard its
     * insets report), in pixels; 0 without insets.
     */
    public static int getBottomSpace(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }
}
