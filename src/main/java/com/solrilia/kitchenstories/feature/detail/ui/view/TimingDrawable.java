/*
 * Draws a ring that shows minutes out of 60, with a honey-melon arc for the share clockwise from
 * the top and grey for the rest. The constructor sets the colours, a 2 dp stroke and a starting
 * value of 20. setProgress keeps the value within 0..60. At 0 and 60 the whole ring is drawn as
 * one grey or honey-melon oval. Any other value draws two stroked pie wedges and then covers their
 * middle with a white disc, so only the outer band shows.
 */
package com.solrilia.kitchenstories.feature.detail.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

public class TimingDrawable extends Drawable {
	private final Paint mPaint;
	private final RectF mRect = new RectF();
	private final int mGrey;
	private final int mHoneyMelon;
	private final int mWhite;
	private final float mProgressLine;

	/**
	 * Package-private; the constructor replaces this default of 0 with 20.
	 */
	int mProgress = 0;

	public TimingDrawable(Context context) {
		mWhite = ContextCompat.getColor(context, android.R.color.white);
		mGrey = ContextCompat.getColor(context, R.color.touch_grey);
		mHoneyMelon = ContextCompat.getColor(context, R.color.honey_melon);
		mProgressLine = ViewHelper.dpToPx(context.getResources(), 2);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeCap(Paint.Cap.SQUARE);

		mProgress = 20; /* Minutes */
	}

	@Override
	public void draw(Canvas canvas) {
		// The style is set again on each draw because the partial-progress branch leaves the paint
		// in FILL.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mProgressLine);

		final float width = getBounds().width();
		final float height = getBounds().height();
		// Keeps a 5% margin inside the bounds on every side.
		final float left = width * 0.05f;
		final float top = height * 0.05f;
		final float right = width * 0.95f;
		final float bottom = height * 0.95f;

		mRect.set(left, top, right, bottom);
        //inset by a bit so the stroke is drawn within the oval - otherwise it is half outside, half inside
        float insetVal = mProgressLine * 0.5f;
		mRect.inset(insetVal, insetVal); /* Radius is rectangle/2, we don't want to overdraw */

		/* No progress arc if it's 0 or 60 */
		if (mProgress == 0) {
			mPaint.setColor(mGrey);
			canvas.drawOval(mRect, mPaint);
		} else if (mProgress == 60) {
			mPaint.setColor(mHoneyMelon);
			canvas.drawOval(mRect, mPaint);
		} else {
			final int revolutionDegree = 360;
			int startAngle = 90;

			/* map progress to steps */
			int progressRevolution = revolutionDegree * mProgress / 60;

			mPaint.setColor(mGrey);
			// Angles start at 3 o'clock and run clockwise, so -90 is the top. With 20 minutes the
			// grey wedge starts at 30 and sweeps 240.
			canvas.drawArc(mRect, progressRevolution - startAngle, revolutionDegree - progressRevolution, true, mPaint);

			mPaint.setColor(mHoneyMelon);
			canvas.drawArc(mRect, -startAngle, progressRevolution, true, mPaint);

			// The second half-stroke inset puts the white disc at the inner edge of the stroke, so
			// it hides the wedges' radius lines.
			mRect.inset(insetVal, insetVal);

			mPaint.setColor(mWhite);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawOval(mRect, mPaint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		mPaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Reported as translucent because the drawing does not fill its whole bounds.
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * The value is clamped rather than rejected: 75 becomes 60 and -3 becomes 0.
	 */
	public void setProgress(int mMinutesLeft) {
		mProgress = mMinutesLeft;

		if (mProgress < 0)
			mProgress = 0;
		else if (mProgress > 60)
			mProgress = 60;
	}
}
