/*
 * Static helpers for Android views, used from any screen, that keep no state between calls.
 * Visibility changes skip null views and can fade the views in or out. popup and popout only build
 * their scale animations, so the caller starts them. The other helpers convert dp to pixels, load
 * vector drawables, test how much of a view is on screen, show or hide the soft keyboard and start
 * activities with shared element transitions.
 */
package com.solrilia.kitchenstories.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.annotation.DrawableRes;
import android.support.v4.util.Pair;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Showing, hiding and animating views, density conversion, the soft keyboard and shared element
 * transitions.
 */
public final class ViewHelper {
    /**
     * Private so the class is only used through its static methods.
     */
    private ViewHelper() {
    }

    public static int getPixelByDensity(Resources resources, double dp) {
        // Multiplies dp by the display density and truncates toward zero. For example, 16 dp at
        // density 2.0 gives 32 px, and 1.5 dp at density 1.5 gives 2.25, which becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, resources.getDisplayMetrics());
    }

    /**
     * A vector drawable that also loads below API 21; null when the resource cannot be read.
     */
    public static Drawable safelyCreateVectorDrawable(Context context, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void makeVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void makeGone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void makeInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        // Null entries are skipped, so callers can pass views that may be absent, and an empty
        // argument list does nothing.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Fades the views in over the duration (ms). */
    public static void makeVisibleWithAnimation(long duration, View... views) {
        for (View view : views) {
            if (view != null) {
                // Alpha is set to 0 before the view becomes visible, so the view does not appear
                // at its old alpha before the fade starts.
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
                // A view reuses the same property animator across calls, so clearing its listener
                // stops one left by an earlier caller from firing here.
                view.animate().alpha(1f).setDuration(duration).setListener(null).start();
            }
        }
    }

    /** Fades the views out over the duration (ms), then makes them gone. */
    public static void makeGoneWithAnimation(long duration, View... views) {
        makeGoneWithAnimation(duration, null, views);
    }

    /** Fades the views out over the duration (ms), then makes them gone and tells the listener. */
    public static void makeGoneWithAnimation(long duration, final Animator.AnimatorListener listener, final View... views) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // The fade starts from the current alpha, so a view that is already half faded keeps
            // going down instead of jumping back to opaque.
            ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
            // The first fade anchors the builder through play, and every later fade joins it with
            // with, so all the views fade at the same time.
            builder = builder == null ? set.play(fade) : builder.with(fade);
        }
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (View view : views) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        // Alpha goes back to 1 after the view is gone, because makeVisible does
                        // not touch alpha and would otherwise show a transparent view.
                        view.setAlpha(1f);
                    }
                }
            }
        });
        if (listener != null) {
            // This listener is added after the one that hides the views, so its callbacks come
            // after that one's.
            set.addListener(listener);
        }
        set.start();
    }

    /** Scales the view up from nothing, over the duration (ms). */
    public static Animator popup(View view, long duration) {
        // The view is made visible before scaling from 0. The returned set is not started, so the
        // caller must call start().
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        set.setDuration(duration);
        return set;
    }

    /** Scales the view down to nothing, over the duration (ms), then makes it gone. */
    public static Animator popout(final View view, long duration, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        // The scale is left at 0 after the animation ends; popup scales from 0 again, so it brings
        // the view back to full size.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        if (listener != null) {
            set.addListener(listener);
        }
        // Not started here, so the caller controls when the view shrinks and then becomes gone.
        return set;
    }

    /** Whether at least the given percentage of the view's height is on the screen. */
    public static boolean isShownOnScreen(View view, int percent) {
        if (view == null || !view.isShown() || view.getHeight() == 0) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        // Compares in whole numbers, without division. For example, a 200 px view with 100 px
        // visible and percent 50 gives 100 * 100 >= 200 * 50, which is true.
        return visible.height() * 100 >= view.getHeight() * percent;
    }

    /** Whether the view's top lies at least the given offset (px) below the action bar. */
    public static boolean isShownBelowActionBar(View view, int offset) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        TypedValue value = new TypedValue();
        // The height comes from the theme's actionBarSize attribute, or 0 when the theme does not
        // resolve it. For example, 56 dp at density 3 gives 168 px, so with an offset of 20 the
        // top must be at screen y 188 or lower.
        int actionBarHeight = view.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, view.getResources().getDisplayMetrics()) : 0;
        return location[1] >= actionBarHeight + offset;
    }

    public static void setIfNotEmpty(TextView view, String text) {
        // Null or empty text leaves the current text in place.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // The keyboard is hidden through the focused view's window token, so when nothing has
        // focus nothing happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Focuses the field and shows the keyboard for it, after a short delay when asked. */
    public static void showKeyboardForEditText(final Context context, final EditText editText, boolean delayed) {
        // Focus is requested first so that the input method shows its keyboard for this field.
        editText.requestFocus();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        if (delayed) {
            // The show step is posted to the field's message queue to run 300 ms later, instead of
            // running at once.
            editText.postDelayed(show, 300);
        } else {
            show.run();
        }
    }

    public static void startActivityWithSharedElementTransition(Activity activity, Intent intent, String transitionName, View sharedElement) {
        // Without a shared view, the activity starts with no transition options.
        if (sharedElement == null) {
            activity.startActivity(intent);
            return;
        }
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, transitionName).toBundle());
    }

    @SafeVarargs
    public static void startActivityWithSharedElementTransition(Activity activity, Intent intent, Pair<View, String>... sharedElements) {
        // Every view and transition name pair takes part in one scene transition.
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
    }
}
