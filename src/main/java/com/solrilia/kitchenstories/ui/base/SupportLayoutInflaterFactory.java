package com.solrilia.kitchenstories.ui.base;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Two appcompat generations (support appcompat-v7 and androidx appcompat) stand in one resource table: their window
 * frame layouts (abc_screen_*, abc_action_*) share names, and the one merged copy names androidx classes, which the
 * support library's AppCompatDelegate then casts to its own. Set on an older screen's inflater before AppCompat's,
 * this makes the support class of the same name for each androidx.appcompat tag and hands every other view to
 * AppCompat's delegate, as AppCompat's own factory would.
 */
class SupportLayoutInflaterFactory implements LayoutInflater.Factory2 {
    private static final String ANDROIDX_APPCOMPAT = "androidx.appcompat.";

    private final AppCompatDelegate mDelegate;

    SupportLayoutInflaterFactory(AppCompatDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (name.startsWith(ANDROIDX_APPCOMPAT)) {
            try {
                return (View) Class.forName("android.support.v7." + name.substring(ANDROIDX_APPCOMPAT.length()))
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
