/*
 * Confetti piece for the confetti library that draws one bitmap with a 3D flip about the X axis
 * plus an in-plane spin. Each piece picks its own flip and spin factors at random in [0, 1) when
 * it is built, so pieces that share a bitmap still move differently. Its reported size is the
 * bitmap's size.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

import com.github.jinatonic.confetti.confetto.Confetto;
import kotlin.jvm.internal.Intrinsics;

public final class FlippingConfetto extends Confetto {
    private final Bitmap bitmap;
    private final float flipSpeed;
    private final float rotationSpeed;


    public FlippingConfetto(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.flipSpeed = new Random().nextFloat();
        this.rotationSpeed = new Random().nextFloat();
    }

    @Override
    protected void drawInternal(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float rotation, float percentageAnimated) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Camera camera = new Camera();
        // The angle grows with rotation. A flipSpeed of 0.5 at rotation 180 turns the piece 90
        // degrees, edge-on.
        camera.rotateX(rotation * this.flipSpeed);
        camera.getMatrix(matrix);
        // Moving up by half the height before the camera rotation and back down after it makes the
        // flip turn about the bitmap's horizontal centre line instead of its top edge; the piece
        // is then placed at x, y.
        matrix.preTranslate(0.0f, getHeight() / (-2.0f));
        matrix.postTranslate(0.0f, getHeight() / 2.0f);
        matrix.postTranslate(x, y);
        matrix.preRotate(this.rotationSpeed * rotation, getWidth() / 2.0f, getHeight() / 2.0f);
        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }
}
