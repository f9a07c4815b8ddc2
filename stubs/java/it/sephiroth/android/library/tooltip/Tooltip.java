// Stand-in for the target tooltip library's Tooltip (it.sephiroth.android.library.targettooltip:
// target-tooltip-library, not served by Maven Central). Own code, written from this app's callers:
// only the members they use. A tooltip is a text bubble above or below its anchor view, in a
// transparent layer over the anchor's window; it closes by the close policy or after a timeout.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    public enum Gravity {
        TOP, BOTTOM
    }

    /** Whether a touch on the bubble closes the tooltip, and whether that touch is consumed. */
    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_INSIDE_CONSUME = new ClosePolicy(true, true);

        private final boolean closesOnInsideTouch;
        private final boolean consumesTouch;

        private ClosePolicy(boolean closesOnInsideTouch, boolean consumesTouch) {
            this.closesOnInsideTouch = closesOnInsideTouch;
            this.consumesTouch = consumesTouch;
        }
    }

    public interface Callback {
        /** fromUser: closed by a touch; containsTouch: the touch was on the bubble. */
        void onTooltipClose(TooltipView tooltipView, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView tooltipView);

        void onTooltipShown(TooltipView tooltipView);

        void onTooltipHidden(TooltipView tooltipView);
    }

    /** Implemented by a ViewGroup whose first child is the bubble. */
    public interface TooltipView {
        void show();

        void hide();

        void setTextColor(int color);
    }

    public static final class Builder {
        private View anchorView;
        private Gravity gravity = Gravity.BOTTOM;
        private CharSequence text;
        private ClosePolicy closePolicy = ClosePolicy.TOUCH_INSIDE_CONSUME;
        private long closeTimeout;
        private long showDelay;
        private long fadeDuration;
        private int maxWidth;
        private Typeface typeface;
        private Callback callback;

        public Builder anchor(View view, Gravity gravity) {
            this.anchorView = view;
            this.gravity = gravity;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The bubble is drawn without an arrow either way. */
        public Builder withArrow(boolean withArrow) {
            return this;
        }

        /** No overlay is drawn either way. */
        public Builder withOverlay(boolean withOverlay) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** A timeout above 0 closes the tooltip after that many milliseconds. */
        public Builder closePolicy(ClosePolicy policy, long timeout) {
            this.closePolicy = policy;
            this.closeTimeout = timeout;
            return this;
        }

        public Builder showDelay(long delay) {
            this.showDelay = delay;
            return this;
        }

        public Builder fadeDuration(long duration) {
            this.fadeDuration = duration;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static final class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView bubble;
        private final int[] anchorLocation = new int[2];
        private final int[] ownLocation = new int[2];
        private boolean showing;

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            bubble = new TextView(context);
            bubble.setText(builder.text);
            bubble.setPadding(padding, padding / 2, padding, padding / 2);
            if (builder.typeface != null) {
                bubble.setTypeface(builder.typeface);
            }
            if (builder.maxWidth > 0) {
                bubble.setMaxWidth(builder.maxWidth);
            }
            // The bubble's look is fixed here: white, with a grey border and no arrow. The library
            // takes these colours, the corner radius and the arrow from its tooltip style.
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(Math.max(1, Math.round(density)), Color.GRAY);
            background.setCornerRadius(4 * density);
            bubble.setBackground(background);
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.START));
        }

        @Override
        public void setTextColor(int color) {
            bubble.setTextColor(color);
        }

        @Override
        public void show() {
            if (showing) {
                return;
            }
            showing = true;
            postOrRun(this::attach, builder.showDelay);
        }

        private void attach() {
            View anchor = builder.anchorView;
            View root = anchor != null ? anchor.getRootView() : null;
            if (!showing || !(root instanceof ViewGroup) || !anchor.isAttachedToWindow()) {
                showing = false;
                if (builder.callback != null) {
                    builder.callback.onTooltipFailed(this);
                }
                return;
            }
            ((ViewGroup) root).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bubble.setAlpha(0f);
            bubble.animate().alpha(1f).setDuration(builder.fadeDuration);
            if (builder.callback != null) {
                builder.callback.onTooltipShown(this);
            }
            if (builder.closeTimeout > 0) {
                postDelayed(() -> close(false, false), builder.closeTimeout);
            }
        }

        @Override
        public void hide() {
            showing = false;
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
                if (builder.callback != null) {
                    builder.callback.onTooltipHidden(this);
                }
            }
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (getParent() == null) {
                return;
            }
            if (builder.callback != null) {
                builder.callback.onTooltipClose(this, fromUser, containsTouch);
            }
            hide();
        }

        private void postOrRun(Runnable action, long delay) {
            if (delay > 0 && builder.anchorView != null) {
                builder.anchorView.postDelayed(action, delay);
            } else {
                action.run();
            }
        }

        /** Places the bubble centred on the anchor, above it for TOP and below it otherwise. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            View anchor = builder.anchorView;
            if (anchor == null) {
                return;
            }
            anchor.getLocationInWindow(anchorLocation);
            getLocationInWindow(ownLocation);
            int anchorLeft = anchorLocation[0] - ownLocation[0];
            int anchorTop = anchorLocation[1] - ownLocation[1];
            int width = bubble.getMeasuredWidth();
            int height = bubble.getMeasuredHeight();
            int x = anchorLeft + (anchor.getWidth() - width) / 2;
            x = Math.max(0, Math.min(x, (right - left) - width));
            int y = builder.gravity == Gravity.TOP ? anchorTop - height : anchorTop + anchor.getHeight();
            bubble.layout(x, y, x + width, y + height);
        }

        /** Touches off the bubble, or on a bubble that a caller has hidden, pass through to the views below. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inside = bubble.isShown() && event.getX() >= bubble.getLeft() && event.getX() < bubble.getRight()
                    && event.getY() >= bubble.getTop() && event.getY() < bubble.getBottom();
            if (!inside || !builder.closePolicy.closesOnInsideTouch) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                close(true, true);
            }
            return builder.closePolicy.consumesTouch;
        }
    }
}
