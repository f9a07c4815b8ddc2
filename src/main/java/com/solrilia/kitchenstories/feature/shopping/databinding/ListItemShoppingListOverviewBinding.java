/*
 * Binds a single shopping list overview row, a FrameLayout root, to an image view, a recipe
 * placeholder image view and a title text view. bind looks them up in that order, and the first
 * one missing ends binding with an exception naming its resource.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;
import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListOverviewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SmallRecipePlaceholderImageView recipeImage;

    @NonNull
    public final TextView titleText;

    private ListItemShoppingListOverviewBinding(FrameLayout rootView, ImageView image, SmallRecipePlaceholderImageView recipeImage, TextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.recipeImage = recipeImage;
        this.titleText = titleText;
    }

    public static ListItemShoppingListOverviewBinding bind(@NonNull final View view) {
        int id;
        // id is updated before each lookup, so when one fails the exception reports exactly that
        // view.
        id = R.id.p;
        ImageView image = (ImageView)ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.q;
            // The cast requires the layout to declare a SmallRecipePlaceholderImageView, or a
            // subclass, under this id.
            final SmallRecipePlaceholderImageView recipeImage = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
            if (recipeImage != null) {
                id = R.id.r;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root is cast to FrameLayout only after all three children were found.
                    return new ListItemShoppingListOverviewBinding((FrameLayout)view, image, recipeImage, titleText);
                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
