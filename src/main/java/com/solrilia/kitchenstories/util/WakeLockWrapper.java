/*
 * Keeps the screen on by setting a window flag on one remembered FragmentActivity, not by holding
 * a power wake lock. acquireFor must be called first to register the activity. acquire and release
 * then set and clear FLAG_KEEP_SCREEN_ON on its window, and they do nothing while no activity is
 * registered. releaseFor forgets the activity only when it is the registered one, and it leaves
 * the flag as it is, so release should come before it.
 */
package com.solrilia.kitchenstories.util;

import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.repository.common.api.WakeLockWrapperApi;

import kotlin.jvm.internal.Intrinsics;

public final class WakeLockWrapper implements WakeLockWrapperApi {
    /**
     * Strong reference, dropped only by releaseFor with the same activity.
     */
    private FragmentActivity activity;

    @Override
    public void acquire() {
        FragmentActivity fragmentActivity = activity;
        if (fragmentActivity != null) {
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void acquireFor(Object activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any other type is rejected with IllegalArgumentException. A new activity replaces the
        // previous one, and the previous window's flag stays as it was.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {
            throw new IllegalArgumentException("activity needs to be of type FragmentActivity");
        }
        this.activity = fragmentActivity;
    }

    @Override
    public void release() {
        FragmentActivity fragmentActivity = activity;
        if (fragmentActivity != null) {
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void releaseFor(Object activityToClear) {
        Intrinsics.checkNotNullParameter(activityToClear, "activityToClear");
        // Compares by equals, so a call for some other activity leaves the current registration in
        // place.
        if (Intrinsics.areEqual(activity, activityToClear)) {
            this.activity = null;
        }
    }
}
