/*
 * An image view clipped to a rectangle with rounded corners. The corner radius is converted from
 * dp to pixels once, in the constructor, and the outline is rebuilt from the view's current size
 * each time it is asked for.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A KSImageView clipped to a rectangle with rounded corners (4dp), as for comment images.
 */
public class RoundedImageView extends KSImageView {

    private static final float CORNER_RADIUS_DP = 4f;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Kept as a float pixel radius. For example, 4 dp at density 2.625 gives 10.5 px.
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle covers the whole view, so all four corners use the same radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clipping is what cuts the image to the rounded shape; the outline alone would only shape
        // the shadow.
        setClipToOutline(true);
    }
}
