/*
 * Fires a short burst of confetti over a view group using the confetti library. Colours, one Paint
 * per colour and two bitmap sets, rounded rectangles and circles in several sizes per colour, are
 * built lazily in that chain on first use and reused for every burst. start creates a
 * ConfettiManager whose generator calls pickRandomConfetto for each piece, choosing a shape set
 * and then a bitmap at random. Only the latest manager is kept, so cancel terminates only the most
 * recent burst.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Lambda;
import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

public final class KSConfettiCannon {
    /**
     * Pixel sizes of the full rectangle (width and height) and of the circle diameter (size), read
     * from dimension resources in the constructor.
     */
    private final int width;
    private final int height;
    private final int size;
    /**
     * Corner radius of the rectangles: 1.5 dp converted to pixels.
     */
    private final float radius;
    private final Lazy colors$delegate;
    private final Lazy colorPaints$delegate;
    private final Lazy rectangleBitmaps$delegate;
    private final Lazy circleBitmaps$delegate;
    private final Context context;
    /**
     * Manager of the last start, or null before any start and after cancel.
     */
    private ConfettiManager animator;


    public KSConfettiCannon(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.width = context.getResources().getDimensionPixelSize(com.solrilia.kitchenstories.feature.common.R.dimen.D);
        this.height = context.getResources().getDimensionPixelSize(com.solrilia.kitchenstories.feature.common.R.dimen.C);
        this.size = context.getResources().getDimensionPixelSize(com.solrilia.kitchenstories.feature.common.R.dimen.f);
        this.radius = ViewHelper.dpToPxFloat(context.getResources(), 1.5d);
        // Each delegate is built here but runs only on its first getValue. Asking for either
        // bitmap set resolves colours, then paints, then bitmaps.
        this.colors$delegate = LazyKt.lazy(KSConfettiCannon$colors$2.INSTANCE);
        // Builds one Paint per colour, in the colours' order, so both bitmap lists follow that
        // order too.
        final class _colorPaintList extends Lambda<List<? extends Paint>> implements Function0<List<? extends Paint>> {
            _colorPaintList() {
                super(0);
            }

            @Override
            public final List<Paint> invoke() {
                int[] colors;
                colors = KSConfettiCannon.this.getColors();
                ArrayList<Paint> paints = new ArrayList<>(colors.length);
                for (int color : colors) {
                    Paint paint = new Paint();
                    paint.setColor(color);
                    paints.add(paint);
                }
                return paints;
            }
        }
        this.colorPaints$delegate = LazyKt.lazy(new _colorPaintList());
        final class _rectangleBitmaps1 extends Lambda<List<? extends Bitmap>> implements Function0<List<? extends Bitmap>> {
            _rectangleBitmaps1() {
                super(0);
            }

            @Override
            public final List<Bitmap> invoke() {
                List<Paint> colorPaints;
                KSConfettiCannon kSConfettiCannon = KSConfettiCannon.this;
                colorPaints = kSConfettiCannon.getColorPaints();
                return kSConfettiCannon.createRectangleBitmaps(colorPaints);
            }
        }
        this.rectangleBitmaps$delegate = LazyKt.lazy(new _rectangleBitmaps1());
        final class _circleBitmaps1 extends Lambda<List<? extends Bitmap>> implements Function0<List<? extends Bitmap>> {
            _circleBitmaps1() {
                super(0);
            }

            @Override
            public final List<Bitmap> invoke() {
                List<Paint> colorPaints;
                KSConfettiCannon kSConfettiCannon = KSConfettiCannon.this;
                colorPaints = kSConfettiCannon.getColorPaints();
                return kSConfettiCannon.createCircleBitmaps(colorPaints);
            }
        }
        this.circleBitmaps$delegate = LazyKt.lazy(new _circleBitmaps1());

    }

    /**
     * For each paint, draws a filled circle of size by size pixels and adds it with copies scaled
     * to 80% and 50%, giving three bitmaps per colour. With six colours and a size of 20 that is
     * 18 bitmaps, of 20, 16 and 10 px.
     */
    private final List<Bitmap> createCircleBitmaps(List<? extends Paint> colorPaints) {
        ArrayList bitmaps = new ArrayList();
        for (Paint paint : colorPaints) {
            int i = this.size;
            Bitmap bitmapW = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapW, "Bitmap.createBitmap(width, height, config)");
            new Canvas(bitmapW).drawOval(new RectF(0.0f, 0.0f, this.size, this.size), paint);
            bitmaps.add(bitmapW);
            Bitmap scaledBitmapW = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.size * 0.8f), MathKt.roundToInt(this.size * 0.8f), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapW, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapW);
            Bitmap scaledBitmapX = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.size * 0.5f), MathKt.roundToInt(this.size * 0.5f), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapX, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapX);
        }
        return bitmaps;
    }

    /**
     * For each paint, draws a rounded rectangle of width by height and adds it with four scaled
     * copies, giving five bitmaps per colour. For 40 by 20 the copies are 10x5, 20x10, 24x20 and
     * 16x14, so some are reshaped and not only shrunk.
     */
    private final List<Bitmap> createRectangleBitmaps(List<? extends Paint> colorPaints) {
        ArrayList bitmaps = new ArrayList();
        for (Paint paint : colorPaints) {
            Bitmap bitmapW = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapW, "Bitmap.createBitmap(width, height, config)");
            Canvas canvas = new Canvas(bitmapW);
            RectF rectF = new RectF(0.0f, 0.0f, this.width, this.height);
            float cornerRadius = this.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            bitmaps.add(bitmapW);
            Bitmap scaledBitmapW = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.width * 0.25f), MathKt.roundToInt(this.height * 0.25f), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapW, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapW);
            Bitmap scaledBitmapX = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.width * 0.5f), MathKt.roundToInt(this.height * 0.5f), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapX, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapX);
            Bitmap scaledBitmapY = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.width * 0.6f), this.height, true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapY, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapY);
            Bitmap scaledBitmapZ = Bitmap.createScaledBitmap(bitmapW, MathKt.roundToInt(this.width * 0.4f), MathKt.roundToInt(this.height * 0.7f), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmapZ, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
            bitmaps.add(scaledBitmapZ);
        }
        return bitmaps;
    }

    /**
     * Picks circle or rectangle with even odds, then a bitmap uniformly within that set. The sets
     * differ in size, so with six colours each circle bitmap has a chance of 1/2 × 1/18 and each
     * rectangle bitmap 1/2 × 1/30.
     */
    private final FlippingConfetto pickRandomConfetto(Random random) {
        return random.nextInt(2) == 0 ? new FlippingConfetto(getCircleBitmaps().get(random.nextInt(getCircleBitmaps().size()))) : new FlippingConfetto(getRectangleBitmaps().get(random.nextInt(getRectangleBitmaps().size())));
    }

    private final List<Bitmap> getCircleBitmaps() {
        return (List) this.circleBitmaps$delegate.getValue();
    }

    private final List<Paint> getColorPaints() {
        return (List) this.colorPaints$delegate.getValue();
    }

    private final int[] getColors() {
        return (int[]) this.colors$delegate.getValue();
    }

    private final List<Bitmap> getRectangleBitmaps() {
        return (List) this.rectangleBitmaps$delegate.getValue();
    }

    public final void cancel() {
        // With no burst started this does nothing more than leave the field null.
        ConfettiManager confettiManager = this.animator;
        if (confettiManager != null) {
            confettiManager.terminate();
        }
        this.animator = null;
    }

    public final void start(ViewGroup onView) {
        Intrinsics.checkNotNullParameter(onView, "onView");
        KSConfettiCannon cannon = this;
        // The origin is half the view's right edge (its centre when the left edge is 0) and 400 px
        // below its top. The confetti shoot upwards, spread sideways and fall back. Each start
        // replaces the stored animator.
        this.animator = new ConfettiManager(this.context, random -> cannon.pickRandomConfetto(random), new ConfettiSource(onView.getRight() / 2, onView.getTop() + 400), onView)
                .setVelocityX(0.0f, 200.0f).setAccelerationX(0.0f, 500.0f).setAccelerationY(1800.0f, 700.0f).setVelocityY(-2000.0f, 800.0f)
                .setEmissionRate(5000.0f).setEmissionDuration(200L).setInitialRotation(0, 30).setRotationalVelocity(0.0f, 360.0f).animate();
    }
}
