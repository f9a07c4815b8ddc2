/*
 * Binds a filter list header row's layout to typed fields for an expand arrow button, a title and
 * a subtitle. bind looks them up in that order and throws with the resource name of the first id
 * not found.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.view.ExpandArrowButton;
import com.solrilia.kitchenstories.feature.filter.R;

import androidx.viewbinding.ViewBindings;

public final class HolderFilterListHeaderBinding {
  public final ExpandArrowButton arrow;

  private final LinearLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  private HolderFilterListHeaderBinding(LinearLayout rootView,
      ExpandArrowButton arrow, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static HolderFilterListHeaderBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.f;
      ExpandArrowButton arrow = (ExpandArrowButton) ViewBindings.findChildViewById(view, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.g;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.h;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      // The constructor takes title before subtitle. Both are TextViews, so swapping these two
      // arguments would still compile but would bind the wrong views.
      return new HolderFilterListHeaderBinding((LinearLayout) view, arrow, title, subtitle);
    }
    // For example, if the arrow and title exist but the subtitle does not, id is R.id.h here.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
