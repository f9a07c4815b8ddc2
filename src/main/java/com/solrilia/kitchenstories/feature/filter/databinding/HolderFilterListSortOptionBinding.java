/*
 * Binds a sort option row's layout to typed fields for an icon and a label. bind finds the icon,
 * then the label, and throws naming the first id not found. It casts the root to LinearLayout only
 * after both are found.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.filter.R;

import androidx.viewbinding.ViewBindings;

public final class HolderFilterListSortOptionBinding {
  public final ImageView icon;

  public final TextView label;

  private final LinearLayout rootView;

  private HolderFilterListSortOptionBinding(LinearLayout rootView,
      ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  public static HolderFilterListSortOptionBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.p;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.q;
      TextView label = (TextView) ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      return new HolderFilterListSortOptionBinding((LinearLayout) view, icon, label);
    }
    // id is R.id.p if the icon was missing, and R.id.q if only the label was.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
