/*
 * Static helpers for visibility, dp-to-pixel conversion, show and hide animations, drawables and
 * the soft keyboard. hide, makeInvisible and show all go through setVisibility, which skips null
 * views. setTextOrHide builds on hide and show.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import timber.log.Timber;
import androidx.appcompat.content.res.AppCompatResources;

public final class ViewHelper {
    /**
     * A null or empty array does nothing, and null entries are skipped.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views != null && views.length != 0) {
            for (View view : views) {
                if (view != null)
                    view.setVisibility(visibility);
            }

        }
    }

    /**
     * Keeps the same +0.5 as dpToPx, so the float is half a pixel above the exact product; density
     * 2.0 and 1.5 dp give 3.5.
     */
    public static float dpToPxFloat(Resources resources, double dp) {
        return (float)(resources.getDisplayMetrics().density * dp + 0.5D);
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative values: density 2.625 and
     * 10 dp give 26.75, cast to 26.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int)(resources.getDisplayMetrics().density * dp + 0.5D);
    }

    /**
     * True only for a visible, attached view whose top minus topToCheck lies below the status bar
     * height. Example: top 200, topToCheck 100 and a status bar of 72 give 100 > 72, so the result
     * is true.
     */
    public static boolean isViewBelowStatusBar(View view, int topToCheck) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            int[] coords = {0, 0};
            view.getLocationOnScreen(coords);
            return coords[1] - topToCheck > ConfigurationUtils.getStatusBarHeight(view.getContext());
        } else {
            return false;
        }
    }

    /**
     * Checks only the view's own flag, not whether it is attached or its ancestors are visible.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Used by the delayed path of focusAndShowKeyboard; SHOW_IMPLICIT is a request the system may
     * decline.
     */
    private static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void makeInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /**
     * Each view becomes VISIBLE at alpha 0 and animates to 1. Setting the listener to null clears
     * any listener left on the view's animator, such as the one from fadeOutAndHide, so it does
     * not run for this fade.
     */
    public static void fadeIn(int duration, View... views) {
        if (views != null && views.length != 0) {
            for (View view : views) {
                view.setAlpha(0.0F);
                view.animate().alpha(1.0F).setDuration(duration).setListener(null);
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns an unstarted animator that fades and shrinks the view to nothing; the caller must
     * call start(). Only the end event is forwarded to listenerAdapter. The interpolator pulls
     * back slightly before shrinking.
     */
    public static ObjectAnimator createHideAnimator(final View view, long duration,
                                                    AnimatorListenerAdapter listenerAdapter) {
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScaleX, pvhScaleY);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set before forwarding, so the caller's listener already sees the view
                // hidden.
                view.setVisibility(View.GONE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationEnd(animation);
                }
            }
        });
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        return animator;
    }

    /**
     * The view is made VISIBLE at alpha 0 right away, before the returned animator is started, so
     * it takes its layout space but stays transparent until the caller starts the animation.
     */
    public static ObjectAnimator createShowAnimator(final View view, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScaleX, pvhScaleY);
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        return animator;
    }

    /**
     * Returns null and logs when loading fails for any reason, instead of throwing;
     * createUrlSpannable relies on the null to skip the link icon.
     */
    public static Drawable getVectorDrawable(Context context, int vectorId) {
        Drawable drawable = null;
        try {
            drawable = AppCompatResources.getDrawable(context, vectorId);
        } catch (Throwable ex) {
            Timber.e(ex, "error retrieving vector drawable");
        }
        return drawable;
    }

    /**
     * Empty text hides the view with GONE; otherwise the view is shown and the text set.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (FieldHelper.isEmpty(text)) {
            ViewHelper.hide(view);
        } else {
            ViewHelper.show(view);
            view.setText(text);
        }
    }

    /**
     * Focus is requested first so the keyboard has a target. With delay, the keyboard request is
     * posted 100 ms later on the view's queue; otherwise it is made at once.
     */
    public static void focusAndShowKeyboard(final Context context, final EditText editText,
                                            final boolean delay) {
        editText.requestFocus();
        if (delay)
            editText.postDelayed(() -> showKeyboard(context, editText), 100L);
        else {
            InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
