/*
 * Binds one cookbook list row: a LinearLayout root with a TripleImageView, a title text and a
 * recipe count text. inflate passes the inflated root to bind, which fetches the three children in
 * order. bind throws NullPointerException naming the first id it cannot find.
 */
package com.solrilia.kitchenstories.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.solrilia.kitchenstories.feature.common.view.TripleImageView;
import com.solrilia.kitchenstories.feature.profile.R;

/**
 * A view binding class for the list_item_cookbook layout.
 */
public final class ListItemCookbookBinding {
    /**
     * Returned by getRoot typed as LinearLayout, the row's outermost view.
     */
    private final LinearLayout rootView;

    public final TripleImageView imageStack;
    public final TextView titleText;
    public final TextView recipeCountText;

    private ListItemCookbookBinding(LinearLayout rootView, TripleImageView imageStack, TextView titleText, TextView recipeCountText) {
        this.rootView = rootView;
        this.imageStack = imageStack;
        this.titleText = titleText;
        this.recipeCountText = recipeCountText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemCookbookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For list rows, passing attachToParent false lets the parent supply layout params while
     * leaving attaching to the caller. Passing true needs a non-null parent.
     */
    public static ListItemCookbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_cookbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is overwritten before each lookup and after a break holds the missing view's id. Example:
     * when the image stack exists but cookbook_title_text does not, that id is reported and the
     * count text is never searched.
     */
    public static ListItemCookbookBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cookbook_image_stack;
            TripleImageView imageStack = ViewBindings.findChildViewById(rootView, id);
            if (imageStack == null) {
                break missingId;
            }
            id = R.id.cookbook_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.cookbook_recipe_count_text;
            TextView recipeCountText = ViewBindings.findChildViewById(rootView, id);
            if (recipeCountText == null) {
                break missingId;
            }
            return new ListItemCookbookBinding((LinearLayout) rootView, imageStack, titleText, recipeCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
