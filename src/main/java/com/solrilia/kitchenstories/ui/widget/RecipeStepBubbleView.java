/*
 * Inflates a bubble layout, binds its container and icon, and swaps the icon between a tip icon
 * and a video icon depending on the bubble type. A KSTooltipManager is anchored on the icon with a
 * fixed tooltip text and a callback, and the callback turns a user close of the tooltip into a
 * click on the whole bubble. While the view is attached, the manager is also registered as a
 * scroll-changed listener on this view's tree observer, added in onAttachedToWindow and removed in
 * onDetachedFromWindow. Tooltip enabling and dismissal are passed on to the manager.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.util.KSTooltipManager;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecipeStepBubbleView extends FrameLayout {

	/**
	 * Lint limits setType arguments to the two constants below; with SOURCE retention the
	 * annotation is gone at runtime, so any int still compiles into a call.
	 */
	@IntDef({ NORMAL_BUBBLE, VIDEO_BUBBLE }) @Retention(RetentionPolicy.SOURCE) public @interface BubbleType {}

	public static final int NORMAL_BUBBLE = 0;
	public static final int VIDEO_BUBBLE = 1;
	private Drawable mStandardBubbleIcon;
	private Drawable mVideoBubbleIcon;
	@BindView(R.id.bubble_layout) public RelativeLayout mContainer;
	@BindView(R.id.arrow) public ImageView mImage;
	private KSTooltipManager mTooltipManager;
	/**
	 * Both paddings are in pixels: getDimensionPixelSize rounds and keeps a nonzero dimension at
	 * least 1 px, while getDimensionPixelOffset truncates.
	 */
	private int mBubblePadding;
	private int mVideoBubbleExtraPadding;

	public RecipeStepBubbleView(Context context) {
		super(context);
		init(context);
	}

	public RecipeStepBubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RecipeStepBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.recipe_step_bubble_layout, this, true);
		// Binding must come after inflation, because the bound fields are looked up among the
		// inflated children, and mImage is needed by the tooltip manager two steps later.
		ButterKnife.bind(this, this);
		Resources resources = getResources();
		mBubblePadding = resources.getDimensionPixelSize(R.dimen.recipe_step_bubble_padding);
		mVideoBubbleExtraPadding = resources.getDimensionPixelOffset(R.dimen.video_bubble_extra_left_padding);
		mStandardBubbleIcon = ContextCompat.getDrawable(context, R.drawable.ic_rcp_tip);
		mVideoBubbleIcon = ContextCompat.getDrawable(context, R.drawable.icon_lightbulb_play);
		mTooltipManager = new KSTooltipManager(Tooltip.Gravity.TOP, R.string.recipe_step_video_bubble_tooltip, mImage, getTooltipListener());
		// The manager adds itself to the icon's tree. Attach and detach below own that listener
		// instead, so no copy stays on the window's tree once the bubble is detached.
		mImage.getViewTreeObserver().removeOnScrollChangedListener(mTooltipManager);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pairing the add here with the remove in onDetachedFromWindow keeps the manager
		// registered exactly once per attachment.
		getViewTreeObserver().addOnScrollChangedListener(mTooltipManager);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removed before super so it comes off the observer it was added to during the same
		// attachment.
		getViewTreeObserver().removeOnScrollChangedListener(mTooltipManager);
		super.onDetachedFromWindow();
	}

	/**
	 * A value other than the two constants leaves the icon and padding unchanged.
	 */
	public void setType(@BubbleType int type) {
		switch (type) {
		case NORMAL_BUBBLE:
			mImage.setImageDrawable(mStandardBubbleIcon);
			break;
		case VIDEO_BUBBLE:
			mImage.setImageDrawable(mVideoBubbleIcon);
			// Only the left padding changes; for example, a bubble padding of 8 px and an extra of
			// 4 px give 12 px on the left, and the other three sides keep their current values.
			mImage.setPadding(mBubblePadding + mVideoBubbleExtraPadding, mImage.getPaddingTop(), mImage.getPaddingRight(),
					mImage.getPaddingBottom());
			break;
		}
	}

	private Tooltip.Callback getTooltipListener() {
		return new Tooltip.Callback() {
			// A close by the user counts as tapping the bubble: callOnClick runs whatever click
			// listener is set on this view, and does nothing if there is none.
			@Override public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean byUser, boolean fromInside) {
				if (byUser) {
					RecipeStepBubbleView.this.callOnClick();
				}
			}

			@Override public void onTooltipFailed(Tooltip.TooltipView tooltipView) {

			}

			@Override public void onTooltipShown(Tooltip.TooltipView tooltipView) {

			}

			@Override public void onTooltipHidden(Tooltip.TooltipView tooltipView) {

			}
		};
	}

	public void setTooltipEnabled(boolean enabled) {
		if (mTooltipManager != null) {
			mTooltipManager.setEnabled(enabled);
		}
	}

	public void dismissTooltip() {
		if (mTooltipManager != null) {
			mTooltipManager.dismissTooltip();
		}
	}
}
