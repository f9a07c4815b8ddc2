/*
 * Binds four image views plus a divider and an overlay view found under a given root. Unlike the
 * variants that take an attach flag, inflate requires a parent, inflates the layout straight into
 * it and binds against the parent, so the parent itself becomes rootView.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class TripleImageViewLayoutBinding {
    /**
     * Typed as a plain View because bind accepts any root without a cast.
     */
    private final View rootView;

    public final View dividerView;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final View overlayView;

    private TripleImageViewLayoutBinding(View rootView, ImageView image1,
            ImageView image2, ImageView image3, ImageView image4,
            View dividerView, View overlayView) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
    }

    /**
     * Children are looked up as image1 to image4, then the divider, then the overlay. The first
     * null stops the search and its id goes into the exception message. The divider and overlay
     * are kept as plain View, so any view type passes for them.
     */
    public static TripleImageViewLayoutBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.J0;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.r1;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.s1;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.t1;
            ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.k3;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.l3;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            return new TripleImageViewLayoutBinding(rootView, image1, image2, image3, image4, dividerView, overlayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is checked first because the two-argument inflate attaches the inflated views to it.
     */
    public static TripleImageViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored. bind(parent) then searches the parent's whole subtree, so
        // any children parent already had are searched too.
        inflater.inflate(R.layout.g0, parent);
        return bind(parent);
    }
}
