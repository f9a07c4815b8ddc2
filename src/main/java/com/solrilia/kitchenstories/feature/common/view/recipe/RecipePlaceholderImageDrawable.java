/*
 * Loads the placeholder pattern drawable once, at construction, and renders it into a bitmap at
 * its intrinsic size. It sets that bitmap as a shader that repeats on both axes on a single paint.
 * draw then fills the whole canvas with that paint, so the tiles line up with the canvas origin
 * rather than with this drawable's bounds. If the pattern cannot be loaded, construction fails
 * with Resources.NotFoundException, so no instance exists without a pattern.
 */
package com.solrilia.kitchenstories.feature.common.view.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

/** A drawable that fills its whole area with a repeating recipe placeholder pattern. */
public final class RecipePlaceholderImageDrawable extends Drawable {
    private final Paint paint;
    private final Bitmap pattern;

    public RecipePlaceholderImageDrawable(Context context) {
        super();
        Drawable vectorDrawable = ViewHelper.getVectorDrawable(context, R.drawable.recipe_placeholder_pattern);
        // The constructor fails here instead of keeping a null drawable that toBitmap would later
        // dereference.
        if (vectorDrawable == null) {
            throw new Resources.NotFoundException("Recipe image placeholder pattern not found");
        }
        pattern = this.toBitmap(vectorDrawable);
        paint = new Paint();
        paint.setShader(new BitmapShader(this.pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, which must be positive because Bitmap.createBitmap rejects
     * zero or negative sizes.
     */
    private final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        // Without these bounds the drawable would draw into empty bounds and leave the bitmap
        // blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bmp;
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint fills the canvas's whole clip, not just getBounds(), with the tiled shader.
        canvas.drawPaint(paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
