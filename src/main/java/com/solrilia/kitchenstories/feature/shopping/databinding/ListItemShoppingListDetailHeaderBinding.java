/*
 * Binds the shopping list detail header row, a FrameLayout root, to three image views and an inner
 * ConstraintLayout. bind looks them up in the order first, second, third image, then container,
 * and stops with an exception at the first id it cannot find.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListDetailHeaderBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout container;

    private ListItemShoppingListDetailHeaderBinding(FrameLayout rootView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ConstraintLayout container) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
    }

    public static ListItemShoppingListDetailHeaderBinding bind(@NonNull final View view) {
        ConstraintLayout container = null;
        // img is reused for the second and third lookups; each non-null result is copied into its
        // own final local before img is overwritten.
        ImageView img;
        int id = R.id.e;
        ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = R.id.f;
            img = (ImageView)ViewBindings.findChildViewById(view, id);
            if (img != null) {
                final ImageView secondImage = img;
                id = R.id.g;
                img = (ImageView)ViewBindings.findChildViewById(view, id);
                if (img != null) {
                    final ImageView thirdImage = img;
                    // The container is looked up last, so a missing container is only reported
                    // once all three images were found.
                    id = R.id.l;
                    container = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        return new ListItemShoppingListDetailHeaderBinding((FrameLayout)view, firstImage, secondImage, thirdImage, container);
                    }
                }
            }
        }

        // id holds whichever lookup failed, so getResourceName reports that view's resource name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
