package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Three required views under a FrameLayout root. Only bind constructs it, so checkBox, tagLayout
 * and tagText are never null.
 */
public final class HolderTagSelectionItemBinding {
  private final FrameLayout rootView;

  public final CheckBox checkBox;

  public final LinearLayout tagLayout;

  public final TextView tagText;

  private HolderTagSelectionItemBinding(FrameLayout rootView,
      CheckBox checkBox, LinearLayout tagLayout, TextView tagText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
  }

  public static HolderTagSelectionItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned per lookup (v1, w1, x1) and kept on break, so the exception names the first
    // missing one.
    missingId: {
      id = R.id.v1;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is cast only once all three children exist.
      return new HolderTagSelectionItemBinding((FrameLayout) rootView, checkBox, tagLayout,
          tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
