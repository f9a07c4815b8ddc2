/*
 * Holds typed references for two TextViews, a MaterialButton and a RelativeLayout under a
 * FrameLayout root. bind finds the four by id in a fixed order and casts the root only when all
 * are present. Otherwise it throws, naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailCommentsHeaderBinding {
  private final FrameLayout rootView;

  public final TextView countText;

  public final RelativeLayout headerLayout;

  public final MaterialButton showCommentsButton;

  public final TextView titleText;

  private HolderDetailCommentsHeaderBinding(FrameLayout rootView,
      TextView countText, RelativeLayout headerLayout,
      MaterialButton showCommentsButton, TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.showCommentsButton = showCommentsButton;
    this.titleText = titleText;
  }

  public static HolderDetailCommentsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // Example: if the count text is present but the button is missing, the block is left at the
      // second lookup, so the title and the header layout are never searched.
      id = R.id.S;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.T;
      MaterialButton showCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (showCommentsButton == null) {
        break missingId;
      }

      id = R.id.U;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m0;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // headerLayout is found last but passed second, and countText and titleText are both
      // TextView, so their positions in this call must not be swapped.
      return new HolderDetailCommentsHeaderBinding((FrameLayout) rootView, countText, headerLayout,
          showCommentsButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
