/*
 * Binds a survey banner feed item whose root is a MaterialCardView, exposing its image, title,
 * description and action button. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing id. The class has no getRoot method, so the root
 * is held only in the private field.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModuleSurveyBannerBinding {
  private final MaterialCardView rootView;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView descriptionText;

  public final MaterialButton actionButton;

  private ListItemFeedModuleSurveyBannerBinding(MaterialCardView rootView, ImageView imageView,
      TextView titleText, TextView descriptionText, MaterialButton actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
  }

  public static ListItemFeedModuleSurveyBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id, searches the root's children, then breaks on null. So a banner
      // missing only its description reports the id from R.id.d0, once the image and title are
      // found.
      id = R.id.b0;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.d0;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.e0;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast last. If it is not a MaterialCardView, ClassCastException is thrown even
      // though every child was found.
      return new ListItemFeedModuleSurveyBannerBinding((MaterialCardView) rootView, imageView,
          titleText, descriptionText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
