/*
 * Sets or clears a view's click listener from an optional action. A non-null action runs on every
 * click, and null removes the listener.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickListenerExtensionsKt {
    public static final void setOptionalClickListener(View view, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (action != null) {
            view.setOnClickListener(v -> invokeAction(action, v));
        } else {
            view.setOnClickListener(null);
            // Setting a listener makes a view clickable and removing it does not undo that, so
            // clickability is switched off explicitly.
            view.setClickable(false);
        }

    }

    private static final void invokeAction(Function0 action, View view) {
        action.invoke();
    }
}
