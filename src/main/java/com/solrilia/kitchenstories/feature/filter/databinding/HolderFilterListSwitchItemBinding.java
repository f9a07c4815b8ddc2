/*
 * Binds a switch row's layout to typed fields for a toggle and a label. bind finds the toggle,
 * then the label, and throws naming the first id not found; the root is cast to LinearLayout last.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solrilia.kitchenstories.feature.filter.R;

import androidx.viewbinding.ViewBindings;

public final class HolderFilterListSwitchItemBinding {
  public final TextView label;

  private final LinearLayout rootView;

  public final SwitchCompat toggle;

  private HolderFilterListSwitchItemBinding(LinearLayout rootView,
      SwitchCompat toggle, TextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  public static HolderFilterListSwitchItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.j;
      SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(view, id);
      if (toggle == null) {
        break missingId;
      }

      // This is the same id the checkbox row's label uses, so both row layouts must keep that id
      // on their label view.
      id = R.id.k;
      TextView label = (TextView) ViewBindings.findChildViewById(view, id);
      if (label == null) {
        break missingId;
      }

      return new HolderFilterListSwitchItemBinding((LinearLayout) view, toggle, label);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
