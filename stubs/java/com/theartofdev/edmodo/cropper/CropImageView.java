// Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
// not served by Maven Central). Own code, written from this app's callers: only the members they
// use. It shows a bitmap with a crop window over it, at first the whole image; dragging a corner
// resizes the window and dragging inside it moves it. getCroppedImageAsync cuts the window's part
// out of the bitmap off the main thread and hands it to the listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final RectF window = new RectF();
    private final RectF imageBounds = new RectF();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float touchSlop;
    private final float minimumSize;
    private Bitmap bitmap;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    /** While dragging: the corner held (0 top left, 1 top right, 2 bottom right, 3 bottom left), 4 for a move, -1 for none. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minimumSize = 48 * density;
        setScaleType(ScaleType.FIT_CENTER);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        window.setEmpty();
        requestLayout();
        invalidate();
    }

    /** Crops to the window; the listener gets a result without a bitmap when there is nothing to crop. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final RectF crop = windowInBitmap();
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null || crop == null) {
                    throw new IllegalStateException("No image to crop");
                }
                int left = Math.max(0, Math.round(crop.left));
                int top = Math.max(0, Math.round(crop.top));
                int width = Math.min(source.getWidth() - left, Math.round(crop.width()));
                int height = Math.min(source.getHeight() - top, Math.round(crop.height()));
                cropped = Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(cropped, error);
            post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        }, "CropImageView").start();
    }

    /** The window in bitmap pixels, or null without a shown bitmap. */
    private RectF windowInBitmap() {
        if (bitmap == null || !updateImageBounds()) {
            return null;
        }
        Matrix inverse = new Matrix();
        if (!getImageMatrix().invert(inverse)) {
            return null;
        }
        RectF crop = new RectF(window);
        crop.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(crop);
        return crop;
    }

    /** Where the bitmap is drawn in this view; false before it is laid out. */
    private boolean updateImageBounds() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageBounds);
        imageBounds.offset(getPaddingLeft(), getPaddingTop());
        // The window starts as the whole drawn image; the library instead insets its first crop
        // window from the image edges by a padding ratio.
        if (window.isEmpty()) {
            window.set(imageBounds);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        window.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateImageBounds()) {
            return;
        }
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, window.top, dimPaint);
        canvas.drawRect(imageBounds.left, window.bottom, imageBounds.right, imageBounds.bottom, dimPaint);
        canvas.drawRect(imageBounds.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, imageBounds.right, window.bottom, dimPaint);
        canvas.drawRect(window, outlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateImageBounds()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cornerAt(x, y);
                if (dragging < 0 && window.contains(x, y)) {
                    dragging = 4;
                }
                lastX = x;
                lastY = y;
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    float dx = Math.max(imageBounds.left - window.left, Math.min(x - lastX, imageBounds.right - window.right));
                    float dy = Math.max(imageBounds.top - window.top, Math.min(y - lastY, imageBounds.bottom - window.bottom));
                    window.offset(dx, dy);
                } else if (dragging >= 0) {
                    moveCorner(dragging, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    /**
     * Only the four corners can be grabbed here; the library also lets each edge be dragged on its
     * own.
     */
    private int cornerAt(float x, float y) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) <= touchSlop && Math.abs(corners[i][1] - y) <= touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(int corner, float x, float y) {
        if (corner == 0 || corner == 3) {
            window.left = Math.max(imageBounds.left, Math.min(x, window.right - minimumSize));
        } else {
            window.right = Math.min(imageBounds.right, Math.max(x, window.left + minimumSize));
        }
        if (corner == 0 || corner == 1) {
            window.top = Math.max(imageBounds.top, Math.min(y, window.bottom - minimumSize));
        } else {
            window.bottom = Math.min(imageBounds.bottom, Math.max(y, window.top + minimumSize));
        }
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
