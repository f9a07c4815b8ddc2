/*
 * Binds a checkbox row's layout to typed fields. bind looks up the checkbox, then the label, and
 * throws with the resource name of the first id not found; the root must be a LinearLayout.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.filter.R;

import androidx.viewbinding.ViewBindings;

public final class HolderFilterListCheckboxItemBinding {
  public final CheckBox checkbox;

  public final TextView label;

  private final LinearLayout rootView;

  private HolderFilterListCheckboxItemBinding(LinearLayout rootView,
      CheckBox checkbox, TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  public static HolderFilterListCheckboxItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.i;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.k;
      TextView label = (TextView) ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would be.
      return new HolderFilterListCheckboxItemBinding((LinearLayout) view, checkbox, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
