/*
 * Binds a FrameLayout root to four required children: a title text, a Material button, a count
 * text and a RelativeLayout. bind looks them up in that fixed order and stops at the first missing
 * one, throwing NullPointerException that names its resource, so it never returns a partly filled
 * binding. There is no inflate or getRoot, so callers pass a root that was inflated elsewhere.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.detail.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderCommentsHeaderBinding {
  private final FrameLayout rootView;

  public final TextView titleText;

  public final MaterialButton actionButton;

  public final TextView countText;

  public final RelativeLayout containerLayout;

  private DetailsHolderCommentsHeaderBinding(FrameLayout rootView,
      TextView titleText, MaterialButton actionButton,
      TextView countText, RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.countText = countText;
    this.containerLayout = containerLayout;
  }

  /**
   * Lookup order decides which ID is reported when several views are missing; for example, if both
   * the button and the RelativeLayout are absent, only the button's resource name appears.
   */
  public static DetailsHolderCommentsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.k;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.m;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.o;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new DetailsHolderCommentsHeaderBinding((FrameLayout) rootView, titleText, actionButton,
          countText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
