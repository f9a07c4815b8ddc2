/*
 * Binds a MaterialCardView root and three child views looked up by id into one object of final
 * fields. bind casts the root first, then finds the title text, the image and the subtitle in that
 * order, stopping at the first one that is missing.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemHowtoVideoBinding {
    private final MaterialCardView rootView;

    /**
     * Same object as rootView, because the root itself is the card.
     */
    public final MaterialCardView cardView;

    public final ImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    private ListItemHowtoVideoBinding(MaterialCardView rootView, MaterialCardView cardView,
            TextView titleText, ImageView image, TextView subtitleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
    }

    /**
     * A root that is not a MaterialCardView throws ClassCastException before any child lookup is
     * made.
     */
    public static ListItemHowtoVideoBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            MaterialCardView cardView = (MaterialCardView) rootView;

            // id is reassigned before each lookup, so after a break it holds the id of the view
            // that was not found. For example, with the title found and the image missing, the
            // error names the image's resource.
            id = R.id.p1;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.q1;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.b3;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ListItemHowtoVideoBinding((MaterialCardView) rootView, cardView, titleText, image, subtitleText);
        }
        // getResourceName turns the int id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
