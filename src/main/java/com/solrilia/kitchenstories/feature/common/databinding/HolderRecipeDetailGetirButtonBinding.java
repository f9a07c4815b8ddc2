/*
 * Binds a FrameLayout-rooted layout to two required children: a MaterialButton and a
 * RelativeLayout. bind looks them up in that order and returns the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailGetirButtonBinding {
    private final FrameLayout rootView;

    public final MaterialButton orderButton;

    public final RelativeLayout orderContainer;

    private HolderRecipeDetailGetirButtonBinding(
            FrameLayout rootView,
            MaterialButton orderButton,
            RelativeLayout orderContainer) {
        this.rootView = rootView;
        this.orderButton = orderButton;
        this.orderContainer = orderContainer;
    }

    /**
     * Example: if R.id.t resolves but R.id.F yields null, id holds F at the break and the message
     * names F.
     */
    public static HolderRecipeDetailGetirButtonBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.t;
            MaterialButton orderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (orderButton == null) {
                break missingId;
            }

            id = R.id.F;
            // Searched only after the button lookup succeeded; a missing button stops bind before
            // this line.
            RelativeLayout orderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderContainer == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens last, after both children are found.
            return new HolderRecipeDetailGetirButtonBinding((FrameLayout) rootView, orderButton, orderContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
