/*
 * An image view drawn inside the oval that fits its current bounds. The outline provider computes
 * the oval each time the outline is asked for, and clipping to it hides the corners.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A KSImageView clipped to the circle (oval) that fits its bounds, as for profile pictures.
 */
public class CircleImageView extends KSImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval uses the view's current width and height, so it is a circle only when
                // the view is square.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape the shadow; with it, drawing is cut to the
        // oval.
        setClipToOutline(true);
    }
}
