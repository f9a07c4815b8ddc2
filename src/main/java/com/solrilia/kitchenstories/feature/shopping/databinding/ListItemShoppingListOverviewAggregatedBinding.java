/*
 * Binds an aggregated shopping list overview row, a ConstraintLayout root, to a title, a count,
 * four image views and one placeholder image view for each of them. bind resolves all ten children
 * in a fixed order: title, the four images, the four placeholders, then the count. Any missing
 * child stops the chain, and the exception names that child's resource. getRoot returns the root
 * view given to bind.
 */
package com.solrilia.kitchenstories.feature.shopping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.recipe.SmallRecipePlaceholderImageView;
import com.solrilia.kitchenstories.feature.shopping.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemShoppingListOverviewAggregatedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * The placeholders are SmallRecipePlaceholderImageView instances, so the casts in bind need
     * the layout to declare that class or a subclass under each placeholder id.
     */
    @NonNull
    public final SmallRecipePlaceholderImageView firstImagePlaceholder;

    @NonNull
    public final SmallRecipePlaceholderImageView secondImagePlaceholder;

    @NonNull
    public final SmallRecipePlaceholderImageView thirdImagePlaceholder;

    @NonNull
    public final SmallRecipePlaceholderImageView fourthImagePlaceholder;

    /**
     * Looked up last of all the children, after the four placeholders.
     */
    @NonNull
    public final TextView countText;

    private ListItemShoppingListOverviewAggregatedBinding(ConstraintLayout rootView, TextView titleText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, SmallRecipePlaceholderImageView firstImagePlaceholder, SmallRecipePlaceholderImageView secondImagePlaceholder, SmallRecipePlaceholderImageView thirdImagePlaceholder, SmallRecipePlaceholderImageView fourthImagePlaceholder, TextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstImagePlaceholder = firstImagePlaceholder;
        this.secondImagePlaceholder = secondImagePlaceholder;
        this.thirdImagePlaceholder = thirdImagePlaceholder;
        this.fourthImagePlaceholder = fourthImagePlaceholder;
        this.countText = countText;
    }

    public static ListItemShoppingListOverviewAggregatedBinding bind(@NonNull final View view) {
        TextView titleText = null;
        // img carries each of the four image lookups in turn; every non-null result is saved in
        // its own final local before the next lookup overwrites img.
        ImageView img;
        int id;
        // id is reassigned before every lookup, and after a failure it still holds the id that
        // returned null, which the exception below reports. For example, if the third image is
        // absent, id equals R.id.v when the chain ends.
        id = R.id.d;
        titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.t;
            img = (ImageView)ViewBindings.findChildViewById(view, id);
            if (img != null) {
                final ImageView firstImage = img;
                id = R.id.u;
                img = (ImageView)ViewBindings.findChildViewById(view, id);
                if (img != null) {
                    final ImageView secondImage = img;
                    id = R.id.v;
                    img = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (img != null) {
                        final ImageView thirdImage = img;
                        id = R.id.w;
                        img = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (img != null) {
                            final ImageView fourthImage = img;
                            // Placeholders are searched only after all four images were found, so
                            // a layout missing both an image and a placeholder reports the image.
                            id = R.id.x;
                            final SmallRecipePlaceholderImageView firstImagePlaceholder = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                            if (firstImagePlaceholder != null) {
                                id = R.id.y;
                                final SmallRecipePlaceholderImageView secondImagePlaceholder = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                if (secondImagePlaceholder != null) {
                                    id = R.id.z;
                                    final SmallRecipePlaceholderImageView thirdImagePlaceholder = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                    if (thirdImagePlaceholder != null) {
                                        id = R.id.A;
                                        final SmallRecipePlaceholderImageView fourthImagePlaceholder = (SmallRecipePlaceholderImageView)ViewBindings.findChildViewById(view, id);
                                        if (fourthImagePlaceholder != null) {
                                            id = R.id.D;
                                            final TextView countText = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (countText != null) {
                                                // Every lookup succeeded, so the root is cast to
                                                // ConstraintLayout and all ten children are stored.
                                                return new ListItemShoppingListOverviewAggregatedBinding((ConstraintLayout)view, titleText, firstImage, secondImage, thirdImage, fourthImage, firstImagePlaceholder, secondImagePlaceholder, thirdImagePlaceholder, fourthImagePlaceholder, countText);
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

        // getResourceName turns the failed id into its resource name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }


  /**
   * Returns the root view that bind received, cast to ConstraintLayout; this is the only reader of
   * rootView in this class.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
