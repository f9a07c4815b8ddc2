/*
 * Binds a FrameLayout root that holds one timer text view. inflate produces an unattached root,
 * adds it to parent on request, then calls bind to find the text by id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class TimerViewLayoutBinding {
    private final FrameLayout rootView;

    public final TextView timerText;

    private TimerViewLayoutBinding(FrameLayout rootView, TextView timerText) {
        this.rootView = rootView;
        this.timerText = timerText;
    }

    /**
     * Only one child is looked up; if it is absent, the message names its resource. A root that is
     * not a FrameLayout throws ClassCastException at construction, after the lookup has succeeded.
     */
    public static TimerViewLayoutBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.Z2;
            TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            return new TimerViewLayoutBinding((FrameLayout) rootView, timerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TimerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing attach false here, together with addView below, means the root is added at most
        // once and only when attachToParent is true.
        View root = inflater.inflate(R.layout.f0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
