/*
 * Builds and shows Material snackbars on a given view, either from a text or from a string
 * resource id. showSnackbarFromResource resolves the string and hands it to showSnackbar. The two
 * $default variants fill omitted arguments from a bit mask before calling the full versions.
 * Throughout, -1 means "not set" for the action label and anchor ids.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarHelperKt {
    /**
     * Returns null and shows nothing when the view is null; otherwise returns the snackbar already
     * shown, so the caller can still dismiss or change it.
     */
    public static final Snackbar showSnackbar(View view, CharSequence message, int duration, int actionTextResId, Function0<Unit> action, int anchorId) {
        Intrinsics.checkNotNullParameter(message, "message");
        Snackbar sb = null;
        if (view != null) {
            sb = Snackbar.make(view, message, duration);
            // Anchoring is optional; -1 leaves the snackbar at its default position.
            if (anchorId != -1) {
                sb.setAnchorView(anchorId);
            }
            // The action button is added only when both a callback and a label resource are given;
            // either one alone is ignored.
            if (action != null && actionTextResId != -1) {
                sb.setAction(actionTextResId, (v) -> runAction(action, v));
            }
            sb.show();
        }
        return sb;
    }

    public static final void showSnackbarFromResource(View view, int messageId, int duration, int actionTextResId, Function0<Unit> action, int anchorId) {
        // A -1 message id or a null view shows nothing, and unlike showSnackbar this method
        // returns no snackbar.
        if (messageId != -1 && view != null) {
            String text = view.getResources().getString(messageId);
            Intrinsics.checkNotNullExpressionValue(text, "resources.getString(messageId)");
            showSnackbar(view, text, duration, actionTextResId, action, anchorId);
        }
    }

    /**
     * Each set mask bit replaces one argument with its default: bit 2 sets duration 0
     * (Snackbar.LENGTH_LONG), bit 4 drops the action label, bit 8 the action and bit 16 the
     * anchor. Mask 8, for example, keeps the label but drops the callback, so no button appears.
     */
    public static Snackbar showSnackbar$default(View view, CharSequence message, int duration, int actionTextResId, Function0 action, int anchorId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = 0;
        }

        if ((mask & 4) != 0) {
            actionTextResId = -1;
        }

        if ((mask & 8) != 0) {
            action = null;
        }

        if ((mask & 16) != 0) {
            anchorId = -1;
        }

        return showSnackbar(view, message, duration, actionTextResId, action, anchorId);
    }

    /**
     * Applies the same mask rules as showSnackbar$default before the resource lookup.
     */
    public static void showSnackbarFromResource$default(View view, int messageId, int duration, int actionTextResId, Function0 action, int anchorId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = 0;
        }

        if ((mask & 4) != 0) {
            actionTextResId = -1;
        }

        if ((mask & 8) != 0) {
            action = null;
        }

        if ((mask & 16) != 0) {
            anchorId = -1;
        }

        showSnackbarFromResource(view, messageId, duration, actionTextResId, action, anchorId);
    }

    /**
     * Adapts the click listener to the no-argument callback; the clicked view is ignored.
     */
    private static final void runAction(Function0 $action, View it) {
        $action.invoke();
    }
}
