/*
 * Binds a time container and three text views (label, value and unit) found under a root. inflate
 * attaches the layout to a required parent and binds against it.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCookingTimeBinding {
    /**
     * Kept as a plain View because neither bind nor inflate casts the root; when built through
     * inflate, it is the parent.
     */
    private final View rootView;

    public final TextView labelText;

    public final LinearLayout timeContainer;

    public final TextView unitText;

    public final TextView valueText;

    private ViewCookingTimeBinding(View rootView, LinearLayout timeContainer,
            TextView labelText, TextView valueText, TextView unitText) {
        this.rootView = rootView;
        this.timeContainer = timeContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * Looks up container, label, value and unit in that order. If, for example, label is found but
     * value is not, the exception names value's resource and unit is never looked up.
     */
    public static ViewCookingTimeBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.b0;
            // Because of the LinearLayout cast here, a view of another type under this id throws
            // ClassCastException, not the missing-view error.
            LinearLayout timeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.c0;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.d0;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.e0;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            return new ViewCookingTimeBinding(rootView, timeContainer, labelText, valueText, unitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewCookingTimeBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null here, which is
        // why parent is checked above.
        inflater.inflate(R.layout.i0, parent);
        return bind(parent);
    }
}
