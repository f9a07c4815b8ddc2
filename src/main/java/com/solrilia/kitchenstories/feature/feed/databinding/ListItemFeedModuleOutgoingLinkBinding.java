/*
 * Binds an outgoing link feed item whose root is a LinearLayout, exposing a card, an image, a
 * status bar spacing view and the link text. bind finds the four children in order and throws a
 * NullPointerException naming the first one not found. It casts the root only when all four are
 * present.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.view.StatusBarSpacingView;
import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModuleOutgoingLinkBinding {
  private final LinearLayout rootView;

  public final MaterialCardView cardView;

  public final ImageView imageLinkModule;

  /**
   * Looked up under the same id as the status bar spacing views in the player and voting bindings
   * of this module.
   */
  public final StatusBarSpacingView statusBarSpacing;

  public final TextView linkText;

  private ListItemFeedModuleOutgoingLinkBinding(LinearLayout rootView, MaterialCardView cardView,
      ImageView imageLinkModule, StatusBarSpacingView statusBarSpacing, TextView linkText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageLinkModule = imageLinkModule;
    this.statusBarSpacing = statusBarSpacing;
    this.linkText = linkText;
  }

  public static ListItemFeedModuleOutgoingLinkBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name it. A layout lacking only the link
      // text reports the id from R.id.h0 after the first three lookups pass.
      id = R.id.C;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView imageLinkModule = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLinkModule == null) {
        break missingId;
      }

      id = R.id.X;
      StatusBarSpacingView statusBarSpacing = (StatusBarSpacingView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacing == null) {
        break missingId;
      }

      id = R.id.h0;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new ListItemFeedModuleOutgoingLinkBinding((LinearLayout) rootView, cardView, imageLinkModule,
          statusBarSpacing, linkText);
    }
    // Reached only by a break from the block above, because the successful path returns before
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
