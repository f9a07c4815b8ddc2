/*
 * Binds a layout whose root is a LinearLayout to four required children: two TextViews, a nested
 * LinearLayout and a MaterialButton. bind finds them by id in a fixed order, and any null result
 * breaks out to a NullPointerException that names the failed id. Unlike most bindings in this
 * package, the root is cast to LinearLayout, so passing a FrameLayout root would throw
 * ClassCastException.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailRecommendationsBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final LinearLayout listContainer;

    public final TextView subtitleText;

    public final MaterialButton moreButton;

    private HolderDetailRecommendationsBinding(
            LinearLayout rootView,
            TextView titleText,
            LinearLayout listContainer,
            TextView subtitleText,
            MaterialButton moreButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.subtitleText = subtitleText;
        this.moreButton = moreButton;
    }

    /**
     * Lookups run in the order l2, m2, n2, o2. If R.id.n2 is missing, id holds n2 at the break,
     * and o2 is never searched.
     */
    public static HolderDetailRecommendationsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.l2;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.m2;
            // Casting to LinearLayout only works if the found view is a LinearLayout or a subclass
            // of it. Otherwise a ClassCastException is thrown here.
            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.n2;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.o2;
            MaterialButton moreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            return new HolderDetailRecommendationsBinding((LinearLayout) rootView, titleText, listContainer, subtitleText, moreButton);
        }
        // The name comes from the id still held at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
