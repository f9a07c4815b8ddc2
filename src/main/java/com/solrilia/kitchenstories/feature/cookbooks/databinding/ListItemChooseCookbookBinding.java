/*
 * Binds one row of the cookbook chooser list to a view tree that is already inflated. bind finds
 * the title, the image container, the emoji subtitle and the triple image, in that order, and all
 * four are required. The first one missing stops the lookups and throws a NullPointerException
 * that names its resource. The root must be a ConstraintLayout, because the constructor call casts
 * it, and it is kept privately with no getter here.
 */
package com.solrilia.kitchenstories.feature.cookbooks.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.TripleImageView;
import com.solrilia.kitchenstories.feature.cookbooks.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemChooseCookbookBinding {
  private final ConstraintLayout rootView;

  public final EmojiAppCompatTextView emojiSubtitle;

  public final RoundedFrameLayout imageContainer;

  public final TextView titleView;

  public final TripleImageView tripleImage;

  /**
   * Parameters follow the lookup order in bind, and fields are assigned by name, so callers must
   * keep to this order.
   */
  private ListItemChooseCookbookBinding(ConstraintLayout rootView,
      TextView titleView, RoundedFrameLayout imageContainer,
      EmojiAppCompatTextView emojiSubtitle, TripleImageView tripleImage) {
    this.rootView = rootView;
    this.emojiSubtitle = emojiSubtitle;
    this.imageContainer = imageContainer;
    this.titleView = titleView;
    this.tripleImage = tripleImage;
  }

  public static ListItemChooseCookbookBinding bind(View rootView) {
    int id;
    // id tracks the ID being looked up, so the error names the first missing view. A missing
    // title, for example, stops the lookups before the image container is checked.
    missingId: {
      id = R.id.tv_cookbook_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.fl_cookbook_item_image_container;
      RoundedFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.tv_cookbook_item_subtitle;
      EmojiAppCompatTextView emojiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emojiSubtitle == null) {
        break missingId;
      }

      id = R.id.tiv_cookbook_item_image;
      TripleImageView tripleImage = ViewBindings.findChildViewById(rootView, id);
      if (tripleImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed. A root of another
      // type then throws ClassCastException rather than the missing-view exception.
      return new ListItemChooseCookbookBinding((ConstraintLayout) rootView, titleView,
          imageContainer, emojiSubtitle, tripleImage);
    }
    // The failing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
