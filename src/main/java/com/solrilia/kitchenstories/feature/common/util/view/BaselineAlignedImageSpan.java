/*
 * An ImageSpan that draws its drawable itself so the drawable's bottom edge sits on the text
 * baseline.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class BaselineAlignedImageSpan extends ImageSpan {

    public BaselineAlignedImageSpan(Drawable d) {
        super(d, ALIGN_BASELINE);
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = super.getDrawable();
        // Saving and restoring confines the translation to this drawable, so text drawn after the
        // span keeps the original origin.
        canvas.save();
        // Moves to the baseline y so the drawable's bottom bound rests on the baseline at x.
        canvas.translate(x, y - drawable.getBounds().bottom);
        // Example: with baseline y 40 and bounds 0 to 24, the image covers 16 to 40.
        drawable.draw(canvas);
        canvas.restore();
    }
}
