/*
 * Helpers on View that measure screen position and visibility, fade views out, set layout sizes
 * and hook window insets. A view holds only one OnApplyWindowInsetsListener, so each insets helper
 * called on a view replaces whatever listener it had. withStatusBarInsets and
 * withDisplayCutoutInsets remove themselves after their first insets pass, while applyWindowInsets
 * and addBottomInsetPadding stay installed. drawBehindStatusBar builds on withStatusBarInsets and
 * addHeight.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import com.solrilia.kitchenstories.feature.common.util.Screen;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.OnApplyWindowInsetsListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Lambda;

public final class ViewExtensionsKt {
    /**
     * Returns the vertical distance in pixels between the view's center and the screen center
     * shifted down by height/2. A null, detached or not VISIBLE view gets Integer.MAX_VALUE, the
     * largest distance. Example: screen height 2000, height 100, view top 900 and view height 200
     * give |1000 + 50 - 1000| = 50.
     */
    public static final int getDistanceFromScreenCenter(View view, int height) {
        if (view == null) {
            return Integer.MAX_VALUE;
        } else {
            // Only the view's own visibility flag is checked, not its ancestors'.
            boolean isShown = view.getParent() != null && view.getVisibility() == View.VISIBLE;

            if (!isShown) {
                return Integer.MAX_VALUE;
            } else {
                int[] viewLocation = new int[]{0, 0};
                view.getLocationOnScreen(viewLocation);
                int viewTop = viewLocation[1];
                int viewHalfHeight = view.getHeight() / 2;
                int screenCenter = Screen.instance.getHeight() / 2;
                // All halves use integer division, so odd heights round down before the difference
                // is taken.
                return Math.abs(screenCenter + height / 2 - (viewTop + viewHalfHeight));
            }
        }
    }

    /**
     * Each listed view waits for its next insets pass. Padding views take the status bar inset as
     * their top padding and grow by the same amount, and margin views add it to their top margin.
     * A null list is skipped.
     */
    public static final void drawBehindStatusBar(View view, final List<? extends View> topPaddingViews, final List<? extends View> topMarginViews) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Content is laid out behind the status bar, so the listed views must be moved down by its
        // inset.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (topPaddingViews != null) {
            Iterator paddingIterator = ((Iterable)topPaddingViews).iterator();

            while(paddingIterator.hasNext()) {
                View child = (View)paddingIterator.next();

                // Captures child from the current loop pass, so each action is bound to its own
                // view.
                final class TopPaddingAction extends Lambda implements Function1 {
                    TopPaddingAction() {
                        super(1);
                    }

                    /**
                     * The inset replaces any existing top padding, and addHeight grows the view by
                     * the same amount so the content keeps its room below the padding.
                     */
                    public final void applyInset(int height) {
                        child.setPadding(
                                child.getPaddingLeft(),
                                height,
                                child.getPaddingRight(),
                                child.getPaddingBottom()
                        );
                        addHeight(child, height);
                    }

                    @Override
                    public Object invoke(Object p0) {
                        applyInset(((Number) p0).intValue());
                        return Unit.INSTANCE;
                    }
                }

                // Installing on the child replaces any listener it had; a view in both lists gets
                // the margin listener last, and that replaces the padding one.
                withStatusBarInsets(child, new TopPaddingAction());
            }
        }

        if (topMarginViews != null) {
            Iterator marginIterator = ((Iterable)topMarginViews).iterator();

            while(marginIterator.hasNext()) {
                View marginView = (View)marginIterator.next();

                final class TopMarginAction extends Lambda implements Function1 {
                    TopMarginAction() { super(1); }

                    public final void applyInset(int height) {
                        ViewGroup.LayoutParams currentParams = marginView.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginParams;
                        // Views whose layout params carry no margins are left unchanged.
                        if (currentParams instanceof ViewGroup.MarginLayoutParams) {
                            marginParams = (ViewGroup.MarginLayoutParams)currentParams;
                        } else {
                            marginParams = null;
                        }

                        ViewGroup.MarginLayoutParams layoutParams = marginParams;
                        if (layoutParams != null) {
                            // The inset is added to the current top margin, so it must run only
                            // once; withStatusBarInsets removes its listener after one pass.
                            layoutParams.setMargins(
                                    layoutParams.leftMargin,
                                    layoutParams.topMargin + height,
                                    layoutParams.rightMargin,
                                    layoutParams.bottomMargin
                            );
                        }
                    }

                    @Override
                    public Object invoke(Object p0) {
                        applyInset(((Number) p0).intValue());
                        return Unit.INSTANCE;
                    }
                }

                withStatusBarInsets(marginView, new TopMarginAction());
            }
        }

    }

    /**
     * Bit 1 drops topPaddingViews and bit 2 drops topMarginViews; with both set, only the
     * fullscreen flag is applied.
     */
    public static void drawBehindStatusBar$default(View view, List topPaddingViews, List topMarginViews, int mask, Object marker) {
        if ((mask & 1) != 0) {
            topPaddingViews = null;
        }

        if ((mask & 2) != 0) {
            topMarginViews = null;
        }

        drawBehindStatusBar(view, topPaddingViews, topMarginViews);
    }

    /**
     * A negative height means MATCH_PARENT or WRAP_CONTENT, so the measured height is used as the
     * base, and an unmeasured view gets just the added height. Example: WRAP_CONTENT measured at
     * 120 plus 24 gives a fixed 144. A view without layout params throws.
     */
    public static final void addHeight(View view, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams currentParams = view.getLayoutParams();
        if (currentParams.height < 0) {
            currentParams.height = view.getHeight() + height;
        } else {
            currentParams.height += height;
        }

        view.setLayoutParams(currentParams);
    }

    /**
     * True when the visible share of the view's area is at least pixelConstraint percent. The
     * visible height is first reduced by visibilityTransitionThreshold when the visible rect's top
     * lies above that value. Example: view 100x200, visible rect 100x150, constraint 70: 100*15000
     * = 1,500,000 ≥ 70*20000 = 1,400,000, so the result is true.
     */
    public static final boolean isMostlyVisible(View view, int pixelConstraint, int visibilityTransitionThreshold) {
        if (view == null || view.getParent() == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }

        Rect rectf = new Rect();
        if (!view.getGlobalVisibleRect(rectf)) {
            return false;
        }

        long visibleHeight = (long)rectf.height();
        if (rectf.top < visibilityTransitionThreshold) {
            visibleHeight -= visibilityTransitionThreshold;
        }

        // Longs keep the area products and the times-100 comparison from overflowing int.
        long visibleArea = visibleHeight * (long)rectf.width();
        long elementArea = (long)view.getHeight() * (long)view.getWidth();
        // Comparing 100 times the visible area with percent times the full area avoids integer
        // division; a zero-size view is never reported as visible.
        return elementArea > 0L && 100L * visibleArea >= (long)pixelConstraint * elementArea;
    }

    /**
     * Bit 2 sets the threshold to -1.
     */
    public static boolean isMostlyVisible$default(View view, int pixelConstraint, int visibilityTransitionThreshold, int mask, Object marker) {
        if ((mask & 2) != 0) {
            visibilityTransitionThreshold = -1;
        }

        return isMostlyVisible(view, pixelConstraint, visibilityTransitionThreshold);
    }

    /**
     * A null view does nothing. Alpha is reset to 1 even if the view was partly faded, then
     * animated to 0. onEnd runs before the view is set GONE, and the alpha stays 0 afterwards.
     * Because onAnimationEnd also runs after a cancel, a cancelled fade still hides the view.
     */
    public static final void fadeOutAndHide(final View view, int duration, final Function1<? super View, Unit> onEnd) {
        if (view == null) {
            return;
        }

        view.setAlpha(1.0F);
        view.animate().alpha(0.0F).setDuration((long)duration).setListener(new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                if (onEnd != null)
                    onEnd.invoke(view);

                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bit 2 drops the onEnd callback.
     */
    public static void fadeOutAndHide$default(View view, int duration, Function1 onEnd, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onEnd = null;
        }

        fadeOutAndHide(view, duration, onEnd);
    }

    /**
     * Height is derived from the current width, so before layout a width of 0 gives height 0;
     * width 300 with ratio 0.75 gives 225.
     */
    public static final void setHeightRatio(View view, float ratio) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        setHeight(view, MathKt.roundToInt(view.getWidth() * ratio));
    }

    /**
     * Writes the height into the layout params and sets them again so a new layout is requested; a
     * view without layout params throws.
     */
    public static final void setHeight(View view, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * On every insets pass, the status bar's inset becomes the top padding of each top view and the
     * navigation bar's inset the bottom padding of each bottom view. The insets are passed on
     * unconsumed, and any earlier listener on this view is replaced.
     */
    public static final void applyWindowInsets(View view, final List<? extends View> topViews, final List<? extends View> bottomViews) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Padding is set rather than added, so repeated insets passes keep a fixed value instead
        // of growing.
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> {
            if (topViews != null) {
                for (View top : topViews) {
                    top.setPadding(top.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), top.getPaddingRight(), top.getPaddingBottom());
                }
            }
            if (bottomViews != null) {
                for (View bottom : bottomViews) {
                    bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(), windowInsets.getSystemWindowInsetBottom());
                }
            }
            return windowInsets;
        });
    }

    /**
     * Keeps the bottom padding equal to the bottom system window inset on every pass, without
     * consuming the insets.
     */
    public static final void addBottomInsetPadding(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> applyBottomInset(v, windowInsets));
    }

    private static final WindowInsets applyBottomInset(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom());
        return windowInsets;
    }

    /**
     * Same pattern as setHeight, for the width.
     */
    public static final void setWidth(View view, int width) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Runs block once with the display cutout if the first insets pass reports one; on a device
     * without a cutout it never runs. The listener removes itself either way. With consume true,
     * the default, the cutout is consumed so children do not see it.
     */
    public static final void withDisplayCutoutInsets(final View view, boolean consume, final Function1<? super DisplayCutoutCompat, Unit> block) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");

        // Implements both the AndroidX and the platform listener interfaces. The platform method
        // converts to WindowInsetsCompat and back, so one method holds the logic.
        final class DisplayCutoutInsetsListener implements OnApplyWindowInsetsListener, View.OnApplyWindowInsetsListener {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(insets, "insets");
                DisplayCutoutCompat cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    block.invoke(cutout);
                }

                // Detaching here makes the listener run on one insets pass only.
                view.setOnApplyWindowInsetsListener(null);
                return consume ? insets.consumeDisplayCutout() : insets;
            }

            @Override
            public WindowInsets onApplyWindowInsets(View p0, WindowInsets p1) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                WindowInsetsCompat result = onApplyWindowInsets(p0, WindowInsetsCompat.toWindowInsetsCompat(p1, p0));
                return result.toWindowInsets();
            }
        }

        view.setOnApplyWindowInsetsListener(new DisplayCutoutInsetsListener());
    }

    /**
     * Bit 1 sets consume to true.
     */
    public static void withDisplayCutoutInsets$default(View view, boolean consume, Function1 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            consume = true;
        }

        withDisplayCutoutInsets(view, consume, block);
    }

    /**
     * Calls block once with the top system window inset on the next insets pass, then removes the
     * listener; the insets pass on unconsumed.
     */
    public static final void withStatusBarInsets(View view, final Function1<? super Integer, Unit> block) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> consumeTopInset(block, v, windowInsets));
    }

    private static final WindowInsets consumeTopInset(Function1 block, View v, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke(windowInsets.getSystemWindowInsetTop());
        // Removing the listener keeps later passes from applying the inset again, which matters
        // for callers that add it to margins or heights.
        v.setOnApplyWindowInsetsListener(null);
        return windowInsets;
    }
}
