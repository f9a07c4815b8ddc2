package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

public final class ViewDimensions {
    private ViewDimensions() {
    }

    /**
     * The space a view takes at the bottom of its window: from the view's top edge down to the
     * window's bottom edge, in pixels. 0 before layout.
     */
    public static int getBottomSpace(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return Math.max(0, view.getRootView().getHeight() - location[1]);
    }
}
