/*
 * Draws a circular progress ring for a value between 0 and 60. At 0 it draws an all-grey outline
 * and at 60 an all honey-melon outline. Between those it strokes two pie wedges, grey and
 * honey-melon, and covers their centre with a white disc so only the ring shows. setProgress
 * clamps the value but does not redraw on its own. The ring is sized from the drawable's bounds on
 * every draw.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class TimingDrawable extends Drawable {

	private final Paint mPaint;
	private final RectF mRect = new RectF();
	private final int mGrey, mWhite, mHoneyMelon;
	private final float mProgressLine;
	int mProgress = 0;

	public TimingDrawable(Context context) {
		mWhite = ContextCompat.getColor(context, android.R.color.white);
		mGrey = ContextCompat.getColor(context, R.color.touch_grey);
		mHoneyMelon = ContextCompat.getColor(context, R.color.honey_melon);
		// The line is 2 density-independent units wide, converted to pixels for this screen.
		mProgressLine = ViewHelper.getPixelByDensity(context.getResources(), 2);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeCap(Paint.Cap.SQUARE);
		// A new drawable starts at 20 of 60, a third of the ring.
		mProgress = 20;
	}

	@Override
	public void draw(Canvas canvas) {
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mProgressLine);
		float width = getBounds().width();
		float height = getBounds().height();
		// Coordinates are relative to 0,0. With 100 px bounds, the oval spans 5 to 95 px.
		mRect.set(width * 0.05f, height * 0.05f, width * 0.95f, height * 0.95f);
		// A stroke straddles its path, so insetting by half the line width keeps the outer edge of
		// the ring inside the 5% margin.
		float progressOffset = 0.5f * mProgressLine;
		mRect.inset(progressOffset, progressOffset);
		if (mProgress == 0) {
			mPaint.setColor(mGrey);
			canvas.drawOval(mRect, mPaint);
		} else if (mProgress == 60) {
			mPaint.setColor(mHoneyMelon);
			canvas.drawOval(mRect, mPaint);
		} else {
			// Integer math with sweeps running clockwise from 12 o'clock. For example, progress 15
			// gives 90°: honey-melon sweeps from -90° through 90°, and grey starts at 0° and
			// sweeps the remaining 270°.
			int angle = mProgress * 360 / 60;
			//We draw using a pie-chart approach. First draw the grey part:
			mPaint.setColor(mGrey);
			canvas.drawArc(mRect, angle - 90, 360 - angle, true, mPaint);
			//Then the honeymelon part:
			mPaint.setColor(mHoneyMelon);
			canvas.drawArc(mRect, -90, angle, true, mPaint);
			//Then make a hole with the white part:
			mRect.inset(progressOffset, progressOffset);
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
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Values outside the range are clamped, so 75 becomes 60 and -3 becomes 0.
	 */
	public void setProgress(int progress) {
		mProgress = progress;
		if (mProgress < 0) {
			mProgress = 0;
		} else if (mProgress > 60) {
			mProgress = 60;
		}
	}
}
