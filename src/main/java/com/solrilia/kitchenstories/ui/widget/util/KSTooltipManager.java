/*
 * Shows a one-off tooltip next to an anchor view and hides it again while the anchor's view tree
 * scrolls. The constructor resolves the message, font and text colour once and registers the
 * instance as a scroll listener on the anchor's view tree. Each scroll event then re-evaluates
 * `mTooltipEnabled` and two `ViewHelper` visibility checks to decide whether to show or dismiss.
 * `mTooltip` is the shared state that marks a tooltip as showing. Calling `setEnabled` changes
 * nothing on screen until the next scroll event.
 */
package com.solrilia.kitchenstories.ui.widget.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import it.sephiroth.android.library.tooltip.Tooltip;

public class KSTooltipManager implements ViewTreeObserver.OnScrollChangedListener {
    private final Context mContext;
    private final View mAnchorView;
    private final Tooltip.Gravity mAlignment;
    private final String mMessage;
    private final Tooltip.Callback mListener;
    private final Typeface mBoldTypeface;
    private final int mTextColor;
    private Tooltip.TooltipView mTooltip;
    /**
     * Flag is read only in `onScrollChanged`, so it starts false and the tooltip stays hidden
     * until `setEnabled(true)` is called and a scroll happens.
     */
    private boolean mTooltipEnabled = false;

    public KSTooltipManager(Tooltip.Gravity alignment, int message, View anchorView,
            Tooltip.Callback listener) {
        mAnchorView = anchorView;
        mContext = mAnchorView.getContext();
        mAlignment = alignment;
        mMessage = mContext.getString(message);
        mListener = listener;
        mBoldTypeface = ResourcesCompat.getFont(mContext, R.font.brandon_text_medium);
        mTextColor = ContextCompat.getColor(mContext, R.color.text_grey);

        // Registration happens here and is the only trigger for showing, so every scroll anywhere
        // in the anchor's tree re-runs the visibility decision.
        anchorView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    public void setEnabled(boolean enabled) {
        mTooltipEnabled = enabled;
    }

    @Override
    public void onScrollChanged() {
        // The second check gets 200 as its extra argument for `TOP` alignment and 0 for any other
        // gravity. Any failed condition, including a disabled manager, falls through to dismissal.
        if (mTooltipEnabled && ViewHelper.isShownOnScreen(mAnchorView, 50)
                && ViewHelper.isShownBelowActionBar(mAnchorView,
                mAlignment == Tooltip.Gravity.TOP ? 200 : 0)) {
            // A non-null `mTooltip` means one is already showing, so repeated scroll events do not
            // stack new tooltips.
            if (mTooltip == null) {
                showTooltip();
            }
        } else {
            dismissTooltip();
        }
    }

    private void showTooltip() {
        // The library fade is set to 0, and the tooltip closes only on a touch inside it. Its
        // appearance is instead driven by the 250 ms popup animation on its first child below.
        mTooltip = Tooltip.make(mContext,
                new Tooltip.Builder().anchor(mAnchorView, mAlignment).text(mMessage)
                        .withArrow(true)
                        .withOverlay(false).closePolicy(
                                Tooltip.ClosePolicy.TOUCH_INSIDE_CONSUME, 0)
                        .fadeDuration(0).typeface(mBoldTypeface)
                        .withCallback(
                                mListener)
                        .build());
        mTooltip.setTextColor(mTextColor);
        mTooltip.show();
        ViewHelper.popup(((ViewGroup) mTooltip).getChildAt(0), 250).start();
    }

    /**
     * Does nothing when no tooltip is showing. Callers may use it directly as well as through
     * scroll handling.
     */
    public void dismissTooltip() {
        if (mTooltip != null) {
            // A local copy is kept so the delayed `hide()` acts on this tooltip even after the
            // field has been reset.
            final Tooltip.TooltipView tooltip = mTooltip;
            View tooltipView = ((ViewGroup) mTooltip).getChildAt(0);
            // Cleared before the 125 ms popout runs, so a scroll during the animation can show a
            // fresh tooltip instead of being blocked by this one.
            mTooltip = null;
            ViewHelper.popout(tooltipView, 125, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Detaches the tooltip once its bubble has popped out.
                    tooltip.hide();
                }
            }).start();
        }
    }
}
