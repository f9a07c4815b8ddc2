package com.solrilia.kitchenstories.feature.common.ui;

import com.solrilia.kitchenstories.feature.common.dialog.TimerPickerDialogFragment;
import com.solrilia.kitchenstories.feature.common.view.TimerView;

import kotlin.jvm.internal.Intrinsics;

public final class BaseActivityTimerExtensionsKt {
    /**
     * Does nothing when the activity has no timer view.
     */
    public static final void setTimerTime(BaseActivity setTimerTime, long j) {
        Intrinsics.checkNotNullParameter(setTimerTime, "<this>");
        TimerView timerView = setTimerTime.getTimerView();
        if (timerView == null) {
            return;
        }
        timerView.setDuration(j);
    }

    public static final void toggleTimer(BaseActivity toggleTimer, int i) {
        Intrinsics.checkNotNullParameter(toggleTimer, "<this>");
        boolean z = false;
        TimerView timerView = toggleTimer.getTimerView();
        // A visible timer gets the reset dialog instead of a new picker.
        if (timerView != null && timerView.isVisibleState()) {
            z = true;
        }
        if (z) {
            TimerView timerView2 = toggleTimer.getTimerView();
            // Relies on getTimerView returning the same non-null view checked above.
            Intrinsics.checkNotNull(timerView2);
            timerView2.showResetDialog();
            return;
        }
        // show throws IllegalStateException once the activity state is saved; the dialog is then
        // dropped.
        try {
            TimerPickerDialogFragment.Companion.newInstance(i).show(toggleTimer.getSupportFragmentManager(), "TimerPickerDialog");
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }
}
