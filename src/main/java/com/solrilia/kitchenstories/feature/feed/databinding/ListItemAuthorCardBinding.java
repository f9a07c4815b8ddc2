/*
 * Binds an author card layout whose root is a ConstraintLayout, exposing the author image, the
 * card and the name view. bind casts the root first, then finds the three children in order and
 * throws a NullPointerException naming the first missing id. The root is stored both as rootView
 * and as containerLayout.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemAuthorCardBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final ImageView imageAuthor;

  public final MaterialCardView cardView;

  public final TextView authorName;

  private ListItemAuthorCardBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
      ImageView imageAuthor, MaterialCardView cardView, TextView authorName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageAuthor = imageAuthor;
    this.cardView = cardView;
    this.authorName = authorName;
  }

  public static ListItemAuthorCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when every child exists.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup so that a break leaves id on the view that was not
      // found. For example, the error names R.id.C when the image exists but the card does not.
      id = R.id.B;
      ImageView imageAuthor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAuthor == null) {
        break missingId;
      }

      id = R.id.C;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.g0;
      TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      return new ListItemAuthorCardBinding(containerLayout, containerLayout, imageAuthor,
          cardView, authorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
