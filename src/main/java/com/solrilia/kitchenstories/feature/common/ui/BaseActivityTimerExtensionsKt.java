/*
 * Static helpers that take a BaseActivity as receiver and drive its optional timer view.
 * setTimerTime passes a duration to the view and does nothing when the activity has none.
 * toggleTimer asks a visible timer to show its reset dialog; when no timer is visible, it opens
 * the timer picker preset to the given minutes.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;
import com.solrilia.kitchenstories.feature.common.view.TimerView;

import kotlin.jvm.internal.Intrinsics;

public final class BaseActivityTimerExtensionsKt {
    public static final void setTimerTime(BaseActivity activity, long duration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        TimerView timerView = activity.getTimerView();
        if (timerView == null) {
            return;
        }
        timerView.setDuration(duration);
    }

    public static final void toggleTimer(BaseActivity activity, int initialMinutes) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        boolean isTimerVisible = false;
        TimerView timerView = activity.getTimerView();
        if (timerView != null && timerView.isVisibleState()) {
            isTimerVisible = true;
        }
        if (isTimerVisible) {
            TimerView shownTimerView = activity.getTimerView();
            Intrinsics.checkNotNull(shownTimerView);
            shownTimerView.showResetDialog();
            return;
        }
        try {
            // An IllegalStateException from showing, such as after the activity has saved its
            // state, is swallowed below, so the toggle then has no effect.
            TimerPickerDialogFragment.Companion.newInstance(initialMinutes).show(activity.getSupportFragmentManager(), "TimerPickerDialog");
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }
}
