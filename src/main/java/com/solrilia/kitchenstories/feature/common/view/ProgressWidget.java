/*
 * Draws a circular progress indicator, centred in the view: a filled disc, then a pie wedge for
 * progress out of max starting at the top, then a white ring on top. Colours, max, progress and
 * disc size come from styled attributes, with defaults. The Paints are built once in init. The
 * setters validate their input and invalidate to trigger a redraw, and max and progress survive
 * state saving through SavedState.
 */
package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solrilia.kitchenstories.feature.common.R;

import java.util.Locale;

public class ProgressWidget extends View {

    private Paint mCircleStroke;
    private Paint mCircleInnerPaint;
    private Paint mProgressPaint;

    private int mMax = 100;
    private int mProgress = 0;
    private int mInnerSize;

    public ProgressWidget(Context context) {
        this(context, null);
    }

    public ProgressWidget(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.progressButtonStyle);
    }

    public ProgressWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads every attribute before recycle, since the TypedArray can't be used after it. Explicit
     * attributes override the style default, which in turn overrides the hard-coded fallbacks.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressWidget, defStyleAttr, 0);

        final Resources resources = getResources();

        mProgress = styledAttributes.getInteger(R.styleable.ProgressWidget_ks_progress, mProgress);
        mMax = styledAttributes.getInteger(R.styleable.ProgressWidget_ks_max, mMax);
        final int defaultColor = ContextCompat.getColor(context, android.R.color.darker_gray);
        final int circleColor = styledAttributes.getColor(R.styleable.ProgressWidget_ks_circle_color, defaultColor);
        final int defaultProgressColor = ContextCompat.getColor(context, android.R.color.white);
        final int progressColor = styledAttributes.getColor(R.styleable.ProgressWidget_ks_progress_color, defaultProgressColor);
        mInnerSize = resources.getDimensionPixelSize(R.dimen.progress_inner_size);
        // The ks_inner_size attribute wins over the progress_inner_size dimension, which serves
        // only as the fallback.
        mInnerSize = styledAttributes.getDimensionPixelSize(R.styleable.ProgressWidget_ks_inner_size, mInnerSize);

        // forward background attribute to parent view
        setBackground(styledAttributes.getDrawable(R.styleable.ProgressWidget_android_background));

        styledAttributes.recycle();

        mCircleInnerPaint = new Paint();
        mCircleInnerPaint.setColor(circleColor);
        mCircleInnerPaint.setAntiAlias(true);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setAntiAlias(true);

        // The stroke scales with the disc, so a 100 px inner size gives an 8 px ring.
        final float strokeWidth = mInnerSize * 0.08f;
        mCircleStroke = new Paint();
        mCircleStroke.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mCircleStroke.setStrokeWidth(strokeWidth);
        mCircleStroke.setStyle(Paint.Style.STROKE);
        mCircleStroke.setAntiAlias(true);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // Rejecting a max below the current progress keeps the sweep in onDraw within 360 degrees.
        // Zero is also rejected because onDraw divides by mMax.
        if (max <= 0 || max < mProgress) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(), "Max (%d) must be > 0 and >= %d",
                    max, mProgress));
        }
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Keep
    public void setProgress(int progress) {
        // Both bounds are inclusive, so 0 and mMax are accepted.
        if (progress > mMax || progress < 0) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                    "Progress (%d) must be between %d and %d", progress, 0, mMax));
        }
        mProgress = progress;
        invalidate();
    }

    /**
     * Paints back to front so the ring covers the wedge's edge. The sweep is 360 * mProgress /
     * mMax in integer math: progress 25 of 100 gives 90 degrees clockwise from -90, the top, and 1
     * of 7 gives 51.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grows the square by half a pixel on each side so the arcs reach the anti-aliased ring.
        mTempRectF.set(-0.5f, -0.5f, mInnerSize + 0.5f, mInnerSize + 0.5f);
        // Centres the square using integer division; for example, width 101 with size 50 shifts it
        // by 25.
        mTempRectF.offset((getWidth() - mInnerSize) / 2, (getHeight() - mInnerSize) / 2);
        // draw circle inner background
        canvas.drawArc(mTempRectF, 0, 360, true, mCircleInnerPaint);
        // draw progress
        canvas.drawArc(mTempRectF, -90, 360 * mProgress / mMax, true, mProgressPaint);
        // draw circle stroke
        canvas.drawOval(mTempRectF, mCircleStroke);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // When saving is disabled, only the parent state is returned, and restore then falls
        // through to the plain super call.
        if (!isSaveEnabled()) {
            return superState;
        }

        // Only max and progress are kept; colours and size are rebuilt from attributes when the
        // view is recreated.
        SavedState ss = new SavedState(superState);
        ss.mMax = mMax;
        ss.mProgress = mProgress;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable in) {
        if (!(in instanceof SavedState)) {
            super.onRestoreInstanceState(in);
            return;
        }

        SavedState ss = (SavedState) in;
        super.onRestoreInstanceState(ss.getSuperState());
        mMax = ss.mMax;
        mProgress = ss.mProgress;
    }

    public static class SavedState extends BaseSavedState {
        int mProgress;
        int mMax;

        public SavedState(Parcelable in) {
            super(in);
        }

        /**
         * Reads in the same order writeToParcel writes, progress then max. Changing one order
         * without the other swaps the values.
         */
        private SavedState(Parcel in) {
            super(in);
            mProgress = in.readInt();
            mMax = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mProgress);
            out.writeInt(mMax);
        }

        /**
         * Android rebuilds this state from a Parcel through this public static CREATOR.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    /**
     * Reused by every onDraw call, so drawing allocates no new RectF.
     */
    private final RectF mTempRectF = new RectF();
}
