package com.solrilia.kitchenstories.ui.base;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Two appcompat generations (support appcompat-v7 and androidx appcompat) stand in one resource table: their window
 * frame and dialog layouts (abc_screen_*, abc_alert_dialog_*) share names, and the one merged copy names androidx
 * classes, which the support library then casts to its own. Set on an older screen's inflater before AppCompat's
 * (its dialogs' inflaters are clones of it), this makes the support class of the same name for each
 * androidx.appcompat or androidx.core.widget tag and hands every other view to AppCompat's delegate, as AppCompat's
 * own factory would.
 */
class SupportLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private static final String ANDROIDX_APPCOMPAT = "androidx.appcompat.";
    private static final String ANDROIDX_CORE_WIDGET = "androidx.core.widget.";
    private static final String CURRENT_VIEWS = "com.solrilia.kitchenstories.feature.";

    private final AppCompatDelegate mDelegate;

    SupportLayoutInflaterFactory(AppCompatDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A current (androidx) view laid out on an older screen, as the shared cookbook sheet's list, keeps its own
        // androidx children: it casts them to those.
        String support = parent != null && parent.getClass().getName().startsWith(CURRENT_VIEWS) ? null
                : name.startsWith(ANDROIDX_APPCOMPAT) ? "android.support.v7." + name.substring(ANDROIDX_APPCOMPAT.length())
                : name.startsWith(ANDROIDX_CORE_WIDGET) ? "android.support.v4.widget." + name.substring(ANDROIDX_CORE_WIDGET.length()) : null;
        if (support != null) {
            try {
                return (View) Class.forName(support)
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mDelegate.createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
