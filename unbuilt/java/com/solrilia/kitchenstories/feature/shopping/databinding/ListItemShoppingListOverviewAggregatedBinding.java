package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;
import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

/**
 * View references for an aggregated overview card, under a ConstraintLayout root. It holds a
 * title, four plain images and four recipe placeholder images paired by position One to Four, and
 * a count.
 */
public final class ListItemShoppingListOverviewAggregatedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final SmallRecipePlaceholderImageView recipeImageOne;

    @NonNull
    public final SmallRecipePlaceholderImageView recipeImageTwo;

    @NonNull
    public final SmallRecipePlaceholderImageView recipeImageThree;

    @NonNull
    public final SmallRecipePlaceholderImageView recipeImageFour;

    @NonNull
    public final TextView countText;

    private ListItemShoppingListOverviewAggregatedBinding(ConstraintLayout rootView, TextView titleText, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, SmallRecipePlaceholderImageView recipeImageOne, SmallRecipePlaceholderImageView recipeImageTwo, SmallRecipePlaceholderImageView recipeImageThree, SmallRecipePlaceholderImageView recipeImageFour, TextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.recipeImageOne = recipeImageOne;
        this.recipeImageTwo = recipeImageTwo;
        this.recipeImageThree = recipeImageThree;
        this.recipeImageFour = recipeImageFour;
        this.countText = countText;
    }

    /**
     * Eleven lookups run in a fixed order: title, imageOne to imageFour, recipeImageOne to
     * recipeImageFour, then count. Before each lookup, id is set to that view's resource, so on
     * failure the exception names the first missing view in this order. Later views are not
     * checked at all. For example, with only recipeImageTwo missing, the message names it and the
     * count lookup never runs.
     */
    public static ListItemShoppingListOverviewAggregatedBinding bind(@NonNull final View view) {
        TextView titleText = null;
        ImageView img;
        int id;
        id = R.id.d;
        titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.t;
            img = (ImageView)ViewBindings.findChildViewById(view, id);
            if (img != null) {
                // Each plain image is copied into its own final local before img is reused for the
                // next lookup. Changing this order would mix up which image lands in which field.
                final ImageView imageOne = img;
                id = R.id.u;
                img = (ImageView)ViewBindings.findChildViewById(view, id);
                if (img != null) {
                    final ImageView imageTwo = img;
                    id = R.id.v;
                    img = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (img != null) {
                        final ImageView imageThree = img;
                        id = R.id.w;
                        img = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (img != null) {
                            final ImageView imageFour = img;
                            id = R.id.x;
                            final SmallRecipePlaceholderImageView recipeImageOne = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                            if (recipeImageOne != null) {
                                id = R.id.y;
                                final SmallRecipePlaceholderImageView recipeImageTwo = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                if (recipeImageTwo != null) {
                                    id = R.id.z;
                                    final SmallRecipePlaceholderImageView recipeImageThree = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                    if (recipeImageThree != null) {
                                        id = R.id.A;
                                        final SmallRecipePlaceholderImageView recipeImageFour = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                        if (recipeImageFour != null) {
                                            id = R.id.D;
                                            final TextView countText = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (countText != null) {
                                                // The cast requires the root to be a
                                                // ConstraintLayout; any other root throws
                                                // ClassCastException.
                                                return new ListItemShoppingListOverviewAggregatedBinding((ConstraintLayout)view, titleText, imageOne, imageTwo, imageThree, imageFour, recipeImageOne, recipeImageTwo, recipeImageThree, recipeImageFour, countText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
