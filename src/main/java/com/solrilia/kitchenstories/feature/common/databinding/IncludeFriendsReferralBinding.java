/*
 * Binds a ConstraintLayout root to an ImageView, an action MaterialButton, and title and
 * description TextViews, all found by id. bind checks them in that order, stops at the first
 * missing one and reports its resource name. Otherwise it returns all four together with the cast
 * root.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class IncludeFriendsReferralBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MaterialButton actionButton;

  public final TextView titleView;

  public final TextView descriptionView;

  private IncludeFriendsReferralBinding(ConstraintLayout rootView,
      ImageView imageView, MaterialButton actionButton,
      TextView titleView, TextView descriptionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public static IncludeFriendsReferralBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.q1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The image, title and description ids match those in IncludeInAppSurveyBinding. Only this
      // button id differs between the two.
      id = R.id.C2;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.O2;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      return new IncludeFriendsReferralBinding((ConstraintLayout) rootView, imageView, actionButton,
          titleView, descriptionView);
    }
    // id still holds the lookup that failed. For example, it is R.id.O2 if the image and button
    // were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
