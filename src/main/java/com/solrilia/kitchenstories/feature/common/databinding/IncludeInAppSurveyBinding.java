/*
 * Binds a ConstraintLayout root to an image, an action button, a title and a description, found by
 * id in that order. A missing child makes bind throw a NullPointerException naming its resource.
 * When all four are found, they are returned with the root cast to ConstraintLayout.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class IncludeInAppSurveyBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MaterialButton actionButton;

  public final TextView titleView;

  public final TextView descriptionView;

  private IncludeInAppSurveyBinding(ConstraintLayout rootView,
      ImageView imageView, MaterialButton actionButton,
      TextView titleView, TextView descriptionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public static IncludeInAppSurveyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.q1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Uses R.id.u1 for the button, where IncludeFriendsReferralBinding uses R.id.C2. The other
      // three ids are the same in both.
      id = R.id.u1;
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

      // All four lookups succeeded, so the cast is the last point where bind can fail, if the root
      // is not a ConstraintLayout.
      return new IncludeInAppSurveyBinding((ConstraintLayout) rootView, imageView, actionButton,
          titleView, descriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
