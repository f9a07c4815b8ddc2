/*
 * Draws a round countdown button: a ring that fills clockwise from the top, a grey separator
 * circle, a white disc with a grey play triangle, and a grey overlay while pressed. startAnim
 * moves mProgress to 10000 through setProgress at one unit per millisecond. When a run ends while
 * the widget is visible, it posts a PlayWidgetFinishedEvent. Showing the widget restarts from zero
 * and hiding it cancels the run. Saved state carries the progress and a running flag, so an
 * interrupted run resumes on reattach after restore, or when the window is shown again.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.PlayWidgetFinishedEvent;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PlayWidget extends View {

    // cos(2pi/3) = -0.5
    public static final double COS_TWO_TIMES_PI_THIRDS = Math.cos(2.0943951023931953);

    // sin(2pi/3)
    public static final double SIN_TWO_TIMES_PI_THIRDS = Math.sin(2.0943951023931953);

    /**
     * Replaced on every startAnim call. Whenever a run is stopped, its listeners are removed
     * before cancel, because cancel also reports the end to listeners and would post the finished
     * event.
     */
    protected ObjectAnimator mAnimator;

    /**
     * Set from restored state; onAttachedToWindow restarts the run when it is true.
     */
    boolean mRestartAnimation;
    /**
     * Set when saving state cancels a running animator; cleared the next time the window becomes
     * visible.
     */
    private boolean mResumeOnShow;
    /**
     * Ranges from 0 to 10000, where 10000 is a full circle.
     */
    int mProgress = 0;
    private int mWhite;
    private int mGrey;
    private int mHoneyMelon;
    private int mPressed;
    private float mProgressLine;
    private float mSeparatorLine;
    private final RectF mRect = new RectF();
    private Paint mPaint;
    Path path = new Path();
    /**
     * Last visibility seen in onVisibilityChanged. Because it starts as GONE, the first VISIBLE
     * change always starts a run, and the finished event is posted only while it is VISIBLE.
     */
    private int mVisibility = View.GONE;

    public PlayWidget(Context context) {
        this(context, null);
    }

    public PlayWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mWhite = ContextCompat.getColor(context, android.R.color.white);
        mGrey = ContextCompat.getColor(context, R.color.text_grey);
        mHoneyMelon = ContextCompat.getColor(context, R.color.honey_melon);
        mPressed = ContextCompat.getColor(context, R.color.ripple_selector_grey);
        Resources res = context.getResources();

        mProgressLine = ViewHelper.getPixelByDensity(res, 4);
        mSeparatorLine = ViewHelper.getPixelByDensity(res, 0.5);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressLine);

        mPaint.setColor(mWhite);
        float width = getWidth();
        float height = getHeight();
        mRect.set(0, 0, width, height);
        float halfProgressLine = mProgressLine * 0.5f;
        // The stroke is centred on the oval outline, so insetting by half its width keeps it
        // inside the view bounds.
        mRect.inset(halfProgressLine, halfProgressLine);

        // Uses integer math. For mProgress 2500 the sweep is 90, so the white arc starts at 0
        // degrees and spans 270, and the honey-melon arc starts at -90 (the top) and spans 90.
        int sweepAngle = 360 * mProgress / 10000;
        canvas.drawArc(mRect, sweepAngle - 90, 360 - sweepAngle, true, mPaint);
        mPaint.setColor(mHoneyMelon);
        canvas.drawArc(mRect, -90, sweepAngle, true, mPaint);

        // Moves from the middle of the ring to the middle of the separator just inside it: half
        // the ring width plus half the separator width.
        float separatorOffset = (mSeparatorLine + mProgressLine) * 0.5f;
        mRect.inset(separatorOffset, separatorOffset);
        mPaint.setStrokeWidth(mSeparatorLine);
        mPaint.setColor(mGrey);
        canvas.drawOval(mRect, mPaint);

        // Another half separator width reaches its inner edge, which bounds the white disc.
        float outlineOffset = (mSeparatorLine) * 0.5f;
        mRect.inset(outlineOffset, outlineOffset);
        mPaint.setColor(mWhite);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawOval(mRect, mPaint);

        float centerX = width * 0.5f;
        float centerY = height * 0.5f;

        // The triangle's vertices lie on a circle a quarter of the disc height around the view
        // centre, at 0, 120 and 240 degrees. With a disc height of 80, smallRadius is 20, and the
        // two left vertices sit 10 left of centre and about 17.3 above and below it.
        float smallRadius = mRect.height() * 0.25f;
        float xSmallOffset = (float) (smallRadius * COS_TWO_TIMES_PI_THIRDS);
        float ySmallOffset = (float) (smallRadius * SIN_TWO_TIMES_PI_THIRDS);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(centerX + smallRadius, centerY);
        path.lineTo(centerX + xSmallOffset, centerY + ySmallOffset);
        path.lineTo(centerX + xSmallOffset, centerY - ySmallOffset);
        path.lineTo(centerX + smallRadius, centerY);
        path.close();
        mPaint.setColor(mGrey);
        canvas.drawPath(path, mPaint);


        // The paint is still in FILL style from the disc, so the pressed colour covers the full
        // bounds on top of everything else.
        if (isPressed()) {
            mRect.set(0, 0, width, height); // Use original bounds, no inset
            mPaint.setColor(mPressed);
            canvas.drawOval(mRect, mPaint);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // A change of pressed state does not redraw by itself; invalidating shows or removes the
        // overlay.
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        if (isSaveEnabled()) {
            SavedState ss = new SavedState(superState);
            ss.mProgress = mProgress;
            if (mAnimator != null) {
                // The running flag is read before cancel, because cancel ends the run.
                ss.mIsRunning = mAnimator.isRunning() || mAnimator.isStarted();
                mAnimator.removeAllListeners();
                mAnimator.cancel();
                // Lets onWindowVisibilityChanged resume the run if the window is shown again.
                mResumeOnShow = ss.mIsRunning;
            }

            return ss;
        }

        return superState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mProgress = ss.mProgress;
        mRestartAnimation = ss.mIsRunning;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartAnimation) {
            startAnim();
        }
    }

    @Keep
    public void setProgress(int p) {
        mProgress = p;
        invalidate();
    }

    public void startAnim() {
        // Replays a finished run from zero, which also keeps the duration below from being zero.
        if (10000 == mProgress) {
            mProgress = 0;
        }
        // Drop any earlier run so the new one starts from the current progress.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mAnimator == null) {
            // Each run gets a new animator from the current progress.
            mAnimator = ObjectAnimator.ofInt(this, "progress", mProgress, 10000);
            // The duration equals the remaining units, so the speed is one unit per millisecond
            // from any start; from 4000, the run lasts 6000 ms.
            mAnimator.setDuration(
                    10000 - mProgress);
        }

        // Each run's new animator gets one listener.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.i("test: animation end");
                if (mVisibility == View.VISIBLE) {
                    EventBus.getDefault().post(new PlayWidgetFinishedEvent());
                }
            }
        });

        mAnimator.start();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A run cancelled when state was saved continues once the window is shown again.
        if (visibility == View.VISIBLE && mResumeOnShow) {
            mResumeOnShow = false;
            // Resumes only if the widget itself is visible and no run has been started since, for
            // example by onAttachedToWindow after a restore.
            if (mVisibility == View.VISIBLE && !mAnimator.isStarted()) {
                startAnim();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Reacts only when the changed view is a PlayWidget, not one of its ancestors, and only
        // when the value differs from the last one seen.
        if (mVisibility != visibility && changedView instanceof PlayWidget) {
            mVisibility = visibility;
            if (visibility == View.VISIBLE) {
                mProgress = 0;
                startAnim();
            } else if (mAnimator != null) {
                mAnimator.removeAllListeners();
                mAnimator.cancel();
            }
        }
    }

    /**
     * Clears the context field declared in View by reflection. Any failure, such as the field
     * being absent, is ignored.
     */
    public void tearDown() {
        try {
            Field contextField = Class.forName("android.view.View").getDeclaredField("mContext");
            contextField.setAccessible(true);
            contextField.set(this, null);
        } catch (final Throwable ignored) {
            // Shit happens
        }
    }

    /**
     * SavedState which is used to persist the state where the component is
     */
    public static class SavedState extends BaseSavedState {
        int mProgress;
        boolean mIsRunning;

        /**
         * Constructor called from onSaveInstanceState()
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from CREATOR
         */
        private SavedState(Parcel in) {
            super(in);
            // Must read in the same order as writeToParcel writes: progress as an int, then the
            // running flag as a byte of 1 or 0.
            mProgress = in.readInt();
            mIsRunning = in.readByte() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mProgress);
            out.writeByte((byte) (mIsRunning ? 1 : 0));
        }

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
