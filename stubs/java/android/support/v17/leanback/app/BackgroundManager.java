/*
 * Stands in for support leanback-v17's BackgroundManager (that library is not served): hands on to
 * androidx.leanback's (a final class, so held, not extended).
 */
package android.support.v17.leanback.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Window;

public final class BackgroundManager {
    private final androidx.leanback.app.BackgroundManager manager;

    private BackgroundManager(androidx.leanback.app.BackgroundManager manager) {
        this.manager = manager;
    }

    public static BackgroundManager getInstance(Activity activity) {
        return new BackgroundManager(androidx.leanback.app.BackgroundManager.getInstance(activity));
    }

    public void attach(Window window) {
        manager.attach(window);
    }

    public void setDrawable(Drawable drawable) {
        manager.setDrawable(drawable);
    }
}
