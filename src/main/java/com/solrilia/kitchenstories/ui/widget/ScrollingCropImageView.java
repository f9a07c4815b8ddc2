package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;

/**
 * An {@link android.widget.ImageView} that scrolls across different
 * positions of the image and crossfades from one image to
 * another in a continuous loop.
 *
 */
public class ScrollingCropImageView extends ImageView  {

    /**
     * State for state-machine to determine how to handle scrolling
     * state to know how to proceed.
     *
     */
    public enum ImageState {EIS_IMAGE_1, EIS_IMAGE_2};
    ImageState mImageState = ImageState.EIS_IMAGE_1;

    /**
     * Scroll offset
     */
    float mWidthPercent = 0, mHeightPercent = 0;

    /**
     * Image resources
     */
    int mImage1 = -1;
    int mImage2 = -1;

    private int mMoveDuration = 10000;
    private int mFadeDuration = 1000;
    private int mDuration = mMoveDuration + mFadeDuration;
    private int mMaxScrollOffset = -1;

    /**
     * Have we calculated all necessary constants?
     */
    private boolean mHasCalculatedData = false;

    /**
     * Width of view without padding
     */
    private int mViewWidth = -1;

    /**
     * Height of view without padding
     */
    private int mViewHeight = -1;

    /**
     * Width that will be displayed of the drawable in the view (less than or equal
     * to drawable width). See calculateData().
     */
    private float mViewToDrawWidth = -1;

    /**
     * Height that will be displayed of the drawable in the view (less than or equal
     * to drawable height). See calculateData().
     */
    private float mViewToDrawHeight = -1;

    /**
     * Depending on ratio differences of drawable and view, width or
     * height is zero. This saves the respective number of pixels
     * the drawable has to scroll when the percentage is 1). See calculateData().
     */
    private int mXOffsetFactor = 0;
    private int mYOffsetFactor = 0;

    /**
     * Boilerplate constructors necessary for layoutfiles
     */
    public ScrollingCropImageView(Context context) {
        super(context);
        mContext = context;
        setup(context, null, 0);
    }

    public ScrollingCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup(context, attrs, 0);
    }

    public ScrollingCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setup(context, attrs, defStyle);
    }

    final Context mContext;

    /**
     * Set pan-percent-offset
     * @param pWPercent from [0.0, 1.0]
     * @param pHPercent from [0.0, 1.0]
     */
    private void setOffset(float pWPercent, float pHPercent) {
        mWidthPercent = pWPercent;
        mHeightPercent = pHPercent;

    }

    /**
     * Force an redraw to show new bounds or whatever
     */
    public void redraw() {
        Drawable d = getDrawable();
        if (d != null) {
            // Going through null means the drawable is applied anew instead of being set to
            // itself.
            setImageDrawable(null);
            setImageDrawable(d);
        }
    }

    /**
     * Logic of startup from constructors.
     */
    private void setup(Context context, AttributeSet attrs, int defStyle) {
        // MATRIX is required for the matrix set in setFrame to be used. Other scale types make
        // ImageView compute its own matrix.
        setScaleType(ScaleType.MATRIX);
        if (!isInEditMode()) {
            TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollingCropImageView, defStyle, 0);
            // Indices 0 and 1 follow the attribute order in the styleable. A missing attribute
            // leaves -1, and startScrollAnim then returns without animating.
            if (attributesArray.hasValue(0))
                mImage1 = attributesArray.getResourceId(0, 0);

            if (attributesArray.hasValue(1))
                mImage2 = attributesArray.getResourceId(1, 0);

            attributesArray.recycle();
        }
    }

    @SuppressWarnings("unused")
    public void setDuration(int pMoveDurationMilis, int pFadeDurationMilis) {
        this.mMoveDuration = pMoveDurationMilis;
        this.mFadeDuration = pFadeDurationMilis;
        // This only affects animations started afterwards, because startScrollAnim reads the
        // durations once.
        this.mDuration = mMoveDuration + mFadeDuration;
    }

    @SuppressWarnings("unused")
    public void setMaxScrollOffset(int pMaxScrollOffset )
    {
        this.mMaxScrollOffset = pMaxScrollOffset;
    }

    /**
     * Calculate all constants to determine later on how
     * much to scroll the drawable (at once). Call lazy and
     * repetedly.
     */
    public void calculateData()
    {
        // Reset until all data is calculated
        mHasCalculatedData = false;

        // The ready flag stays false if there is no drawable, no laid-out size, or no intrinsic
        // size (for example -1 on drawables without one).
        if (getDrawable() != null)
        {

            // Calculate  view dimensions
            mViewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            mViewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            // If no dimensions, exit
            if (mViewHeight <= 0|| mViewWidth <= 0)
            {
                return;
            }

            // Calculate drawable dimensions
            int mDrawableWidth  = getDrawable().getIntrinsicWidth();
            int mDrawableHeight = getDrawable().getIntrinsicHeight();

            if (mDrawableWidth <= 0 || mDrawableHeight <= 0)
            {
                return;
            }

            // Calculate factor for translating drawable into view
            float mImageScale;
            // Cross-multiplying compares the aspect ratios without dividing. If the view is
            // relatively taller than the drawable, the scale fits the height and the width
            // overflows; otherwise the scale fits the width. Example: a 100x200 view and a 400x400
            // drawable give 80000 > 40000, so the scale is 200/400 = 0.5.
            if (mViewHeight * mDrawableWidth > mViewWidth * mDrawableHeight)
            {
                mImageScale =  (float) mViewHeight / mDrawableHeight;
            }
            else
            {
                mImageScale =  (float) mViewWidth / mDrawableWidth;
            }

            if (mImageScale <= 0)
            {
                return;
            }

            // Completely calculate mViewToXXX and XXXOffsetFactor
            mViewToDrawWidth = (float) mViewWidth / mImageScale;
            mViewToDrawHeight = (float) mViewHeight / mImageScale;

            // This repeats the test from the scale step, so scrolling runs along the axis that
            // overflows. In the example, the visible width is 100/0.5 = 200 drawable pixels, so
            // mXOffsetFactor = 400 - 200 = 200.
            if (mViewHeight * mDrawableWidth > mViewWidth * mDrawableHeight)
            {
                mXOffsetFactor = mDrawableWidth - (int) (mViewWidth / mImageScale);
                // A negative mMaxScrollOffset (default -1) means no cap. The cap is in drawable
                // pixels, not view pixels.
                if (mMaxScrollOffset >= 0) {
                    mXOffsetFactor = Math.min(mXOffsetFactor, mMaxScrollOffset);
                }
                mYOffsetFactor = 0;
            }
            else
            {
                mYOffsetFactor = mDrawableHeight - (int) (mViewHeight / mImageScale);
                if (mMaxScrollOffset >= 0) {
                    mYOffsetFactor = Math.min(mYOffsetFactor, mMaxScrollOffset);
                }
                mXOffsetFactor = 0;
            }

            // Everything calculated
            mHasCalculatedData = true;
        }
    }

    public void startScrollAnim() {
        if (mImage1 < 0 || mImage2 < 0)
            return;

        @SuppressWarnings("deprecation")
        final TransitionDrawable td = new 
                TransitionDrawable(new Drawable[] {
                    getResources().getDrawable(mImage1),
                    getResources().getDrawable(mImage2),});
        
        setImageDrawable(td);

        // This is the fraction of each pass spent panning. The defaults give 10000/11000 ≈ 0.909,
        // so the fade takes the last ~9% of a forward pass and the first ~9% of a reverse pass.
        final float moveEndTime = (float) mMoveDuration / mDuration;
        final float reverseMoveEndTime = 1.0f - moveEndTime;
        Animation a = new Animation() {
            float lastInterpol = -1;
            float set = 0;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Sizes are unknown before layout, so frames are skipped until calculateData
                // succeeds.
                if (!mHasCalculatedData) {
                    calculateData();
                    if (!mHasCalculatedData) {
                        return;
                    }
                }

                // With REVERSE repeat mode, interpolatedTime runs back down on every second pass.
                // The direction is read from its change against lastInterpol, and an unchanged
                // value does nothing.
                if (interpolatedTime > lastInterpol) {
                    if (interpolatedTime > moveEndTime) {
                        // The state check makes the crossfade start once per pass rather than on
                        // every frame past moveEndTime.
                        if (mImageState == ImageState.EIS_IMAGE_1) {
                            mImageState = ImageState.EIS_IMAGE_2;
                            td.startTransition(mFadeDuration);
                        }
                    } else {
                        // Maps [0, moveEndTime] onto an offset in [0, 1].
                        set = interpolatedTime / moveEndTime;
                        setOffset(set, set);
                        redraw();
                    }
                } else if (interpolatedTime < lastInterpol) {
                    if (interpolatedTime < reverseMoveEndTime) {
                        if (mImageState == ImageState.EIS_IMAGE_2) {
                            mImageState = ImageState.EIS_IMAGE_1;
                            td.reverseTransition(mFadeDuration);
                        }
                    } else {
                        // Maps [reverseMoveEndTime, 1] onto [0, 1], so the reverse pass pans from
                        // 1 back to 0 before fading back.
                        set = (interpolatedTime - reverseMoveEndTime) / moveEndTime;
                        setOffset(set, set);
                        redraw();
                    }
                }

                lastInterpol = interpolatedTime;
            }
        };

        // REVERSE together with INFINITE gives an endless back-and-forth loop.
        a.setDuration(mDuration);
        a.setRepeatMode(Animation.REVERSE);
        a.setRepeatCount(Animation.INFINITE);

        this.startAnimation(a);
    }

    /**
     * If necessary adjust scroll offsets in image matrix
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Matrix matrix = getImageMatrix();
        //Just wait for calculated data
        if (!mHasCalculatedData) {
            calculateData();
            if (!mHasCalculatedData) {
                return super.setFrame(l, t, r, b);
            }
        }

        // Calculates amount to scroll, when in doubt: Do the math
        float mXOffset = mWidthPercent * mXOffsetFactor;
        float mYOffset = mHeightPercent * mYOffsetFactor;

        RectF drawableRect = new RectF(mXOffset,
                mYOffset,
                mViewToDrawWidth + mXOffset,
                mViewToDrawHeight + mYOffset);

        RectF viewRect = new RectF(0.0f, 0.0f, mViewWidth, mViewHeight);

        // The window has the view's aspect ratio by construction, so FILL maps it to the view
        // without distortion.
        matrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);

        return super.setFrame(l, t, r, b);
    }
}
