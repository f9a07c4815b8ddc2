/*
 * Draws a circular cooking-time indicator: a stroked ring in the track color, a clockwise progress
 * wedge in the progress color, and a filled center disc in the center color that leaves only a
 * ring visible. Colors and the stroke width come from resources once, in the constructor.
 * setProgress and setProgressColor only store values, which the next draw reads. One Paint and one
 * RectF are shared by every shape, so draw resets the style, color and bounds before each shape in
 * a fixed order.
 */
package com.solrilia.kitchenstories.feature.common.view.cookingtime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

public final class CookingTimeDrawable extends Drawable {
    /**
     * Reused on every draw, so draw rebuilds it from the current bounds before it insets.
     */
    private final RectF arcBounds;
    /**
     * Two density-independent pixels turned into pixels, which is used for the stroke and for each
     * inset.
     */
    private final float strokeWidth;
    private final Paint paint;
    private final int centerColor;
    private final int trackColor;
    private int progressColor;
    /**
     * Elapsed fraction, held in the range 0 to 1 by setProgress.
     */
    private float progress;

    public CookingTimeDrawable(Context context) {
        super();
        this.centerColor = ContextCompat.getColor(context, R.color.cooking_time_center);
        this.trackColor = ContextCompat.getColor(context, R.color.cooking_time_track);
        this.progressColor = ContextCompat.getColor(context, R.color.cooking_time_progress);
        this.strokeWidth = ViewHelper.dpToPx(context.getResources(), 2);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Square caps stop the ends of the progress arc from looking rounded where it meets the
        // track.
        this.paint.setStrokeCap(Paint.Cap.SQUARE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.arcBounds = new RectF();
    }

    /**
     * Clamps the input, so 1.3 is stored as 1 and -0.2 as 0. The exact-zero and full-circle checks
     * in draw rely on this.
     */
    public final void setProgress(float progressP) {
        progress = progressP;
        if (progress < 0f) {
            progress = 0f;
        } else if (progress > 1f) {
            progress = 1f;
        }
    }

    public final void setProgressColor(int progressColorP) {
        this.progressColor = progressColorP;
    }

    @Override
    public void draw(Canvas canvas) {
        this.paint.setStyle(Paint.Style.STROKE);
        final int width = this.getBounds().width();
        final int height = this.getBounds().height();
        final float halfStrokeWidth = this.strokeWidth * 0.5f;
        // The oval comes from width and height only, so 100 x 100 bounds give a rect from (5, 5)
        // to (95, 95).
        this.arcBounds.set(width * 0.05f, height * 0.05f, width * 0.95f, height * 0.95f);
        // Moves the oval in by half the stroke so that the stroke stays inside the 5% to 95% rect.
        // With a 4 px stroke, (5, 5)-(95, 95) becomes (7, 7)-(93, 93).
        this.arcBounds.inset(halfStrokeWidth, halfStrokeWidth);
        // Clamping turns any negative input into exactly 0, so that case draws only the plain
        // track ring.
        if (progress == 0f) {
            this.paint.setColor(this.trackColor);
            canvas.drawOval(this.arcBounds, this.paint);
        } else if (progress >= 1f) {
            this.paint.setColor(this.progressColor);
            canvas.drawOval(this.arcBounds, this.paint);
        } else {
            // Elapsed part starts at the top (-90 degrees) and runs clockwise; the rest is drawn in the track color.
            final float angle = 360 * progress;
            this.paint.setColor(this.trackColor);
            // The remaining arc starts where the elapsed one ends. At progress 0.25, angle is 90,
            // so this arc starts at 0 degrees and sweeps 270.
            canvas.drawArc(this.arcBounds, -90 + angle, 360 - angle, true, this.paint);

            this.paint.setColor(this.progressColor);
            canvas.drawArc(this.arcBounds, -90f, angle, true, this.paint);

            // Insetting by another half stroke puts the edge of the filled disc on the inner edge
            // of the ring. The disc then covers the radial edges that both stroked wedges draw
            // toward the center.
            this.arcBounds.inset(halfStrokeWidth, halfStrokeWidth);
            this.paint.setColor(this.centerColor);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawOval(this.arcBounds, this.paint);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent, because the oval covers only part of the bounds and the rest stays clear.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Set on the shared paint, so it applies to every ring, wedge and center disc drawn.
        paint.setColorFilter(colorFilter);
    }
}
