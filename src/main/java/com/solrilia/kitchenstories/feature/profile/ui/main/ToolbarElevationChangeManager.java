/*
 * Turns the app bar's vertical scroll offset into a toolbar elevation factor and passes it to the
 * target each time the offset changes.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.ui.toolbar.ElevatedToolbarViewMethods;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarElevationChangeManager implements AppBarLayout.OnOffsetChangedListener {
    private final View anchorView;
    private final View collapsingView;
    /**
     * Offset distance over which the elevation fades in past the anchor and fades out before the
     * collapsed end.
     */
    private final float fadeRange;
    private final ElevatedToolbarViewMethods target;

    public ToolbarElevationChangeManager(ElevatedToolbarViewMethods target, float fadeRange, View collapsingView, View anchorView) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
        this.fadeRange = fadeRange;
        this.collapsingView = collapsingView;
        this.anchorView = anchorView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float elevation;
        if (appBarLayout == null) {
            return;
        }
        View view = this.collapsingView;
        // A missing collapsing or anchor view counts as height 0.
        int collapsingHeight = view != null ? view.getHeight() : 0;
        View anchor = this.anchorView;
        int anchorHeight = anchor != null ? anchor.getHeight() : 0;
        float abs = (float) Math.abs(verticalOffset);
        // No elevation above the anchor, fade in over fadeRange below it and fade out again near the collapsed end
        if (abs < ((float) anchorHeight)) {
            elevation = 0.0f;
        } else if (abs < ((float) anchorHeight) || abs - ((float) anchorHeight) >= this.fadeRange) {
            elevation = abs > ((float) (appBarLayout.getHeight() - collapsingHeight)) - this.fadeRange ? (((float) (appBarLayout.getHeight() - collapsingHeight)) - abs) / this.fadeRange : 1.0f;
        } else {
            elevation = (abs - ((float) anchorHeight)) / this.fadeRange;
        }
        this.target.setToolbarElevation(elevation);
    }
}
