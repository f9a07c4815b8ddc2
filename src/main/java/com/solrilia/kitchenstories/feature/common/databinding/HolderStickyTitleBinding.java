/*
 * Binds a LinearLayout root to one required TextView found by id. When that view is missing, it
 * throws a NullPointerException that names the id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderStickyTitleBinding {
  private final LinearLayout rootView;

  public final TextView titleView;

  private HolderStickyTitleBinding(LinearLayout rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  public static HolderStickyTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.M2;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even after the title was found.
      return new HolderStickyTitleBinding((LinearLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
