package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * The background of a bottom sheet: the theme's surface colour (with its elevation overlay) and
     * the top corners rounded by cornerRadius pixels.
     */
    public static Drawable createRoundedBackground(Context context, float cornerRadius) {
        MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(context);
        drawable.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build());
        return drawable;
    }
}
