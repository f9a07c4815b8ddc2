package com.solrilia.kitchenstories.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what an older (mvp) screen shows, for its screen tests. */
public final class MvpScreens {
    private MvpScreens() {
    }

    /** Whether a shown text view of the tree has this text (the tree is laid out at phone size first, twice: a list lays out the rows its first pass adds). */
    public static boolean shows(View root, CharSequence text) {
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return find(root, text.toString());
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
