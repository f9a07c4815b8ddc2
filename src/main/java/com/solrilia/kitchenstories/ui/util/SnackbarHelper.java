package com.solrilia.kitchenstories.ui.util;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows a message in a Snackbar at the bottom of a view or of an activity's content, optionally with
 * an action. The messages show in Material's Snackbar: the app's one snackbar layout is Material's (the support
 * library's Snackbar cannot inflate it).
 */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    private static View contentOf(Activity activity) {
        return activity instanceof com.solrilia.kitchenstories.ui.base.BaseActivity
                ? ((com.solrilia.kitchenstories.ui.base.BaseActivity) activity).getSnackBarView() : activity.findViewById(android.R.id.content);
    }

    public static void show(Activity activity, @StringRes int message) {
        show(contentOf(activity), message);
    }

    public static void show(Activity activity, String message) {
        show(contentOf(activity), message);
    }

    public static void show(Activity activity, @StringRes int message, @StringRes int action, int duration, View.OnClickListener listener) {
        show(contentOf(activity), message, action, duration, listener);
    }

    public static void show(View view, @StringRes int message) {
        if (view != null) {
            com.google.android.material.snackbar.Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void show(View view, String message) {
        if (view != null && message != null) {
            com.google.android.material.snackbar.Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void show(View view, @StringRes int message, @StringRes int action, int duration, View.OnClickListener listener) {
        if (view != null) {
            com.google.android.material.snackbar.Snackbar.make(view, message, duration).setAction(action, listener).show();
        }
    }

    /** Shows the message with its action and hands the Snackbar back, so that the caller can dismiss it. */
    public static com.google.android.material.snackbar.Snackbar show(View view, String message, String action, int duration, View.OnClickListener listener) {
        if (view == null) {
            return null;
        }
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(view, message, duration).setAction(action, listener);
        snackbar.show();
        return snackbar;
    }
}
