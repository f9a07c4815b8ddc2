package com.solrilia.kitchenstories.feature.common.util.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class BaselineAlignedImageSpan extends ImageSpan {

    public BaselineAlignedImageSpan(Drawable d) {
        // 1 is ImageSpan's ALIGN_BASELINE.
        super(d, 1);
    }

    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = super.getDrawable();
        canvas.save();
        // Moves to the baseline y (i4) so the drawable's bottom bound rests on the baseline at x
        // f.
        canvas.translate(f, i4 - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
