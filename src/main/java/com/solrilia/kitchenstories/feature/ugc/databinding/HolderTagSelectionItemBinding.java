/*
 * Binds a layout to a CheckBox, a LinearLayout and a TextView found under the root by IDs v1, w1
 * and x1. bind performs these lookups in that order and casts each result to its field type before
 * moving to the next.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Three required views under a FrameLayout root. Only bind constructs it, so tagSelectionItemCheckbox, tagSelectionItemContainer
 * and tagSelectionItemText are never null.
 */
public final class HolderTagSelectionItemBinding {
  private final FrameLayout rootView;

  public final CheckBox tagSelectionItemCheckbox;

  public final LinearLayout tagSelectionItemContainer;

  public final TextView tagSelectionItemText;

  private HolderTagSelectionItemBinding(FrameLayout rootView,
      CheckBox tagSelectionItemCheckbox, LinearLayout tagSelectionItemContainer, TextView tagSelectionItemText) {
    this.rootView = rootView;
    this.tagSelectionItemCheckbox = tagSelectionItemCheckbox;
    this.tagSelectionItemContainer = tagSelectionItemContainer;
    this.tagSelectionItemText = tagSelectionItemText;
  }

  /**
   * Throws instead of returning null: NullPointerException for a missing view, and
   * ClassCastException if a found view or the root has another class than expected.
   */
  public static HolderTagSelectionItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Leaving the block early keeps id at the failing lookup; with v1 and w1 found and x1 missing,
    // the error names x1's resource.
    missingId: {
      id = R.id.v1;
      CheckBox tagSelectionItemCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tagSelectionItemCheckbox == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout tagSelectionItemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagSelectionItemContainer == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView tagSelectionItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSelectionItemText == null) {
        break missingId;
      }

      return new HolderTagSelectionItemBinding((FrameLayout) rootView, tagSelectionItemCheckbox, tagSelectionItemContainer,
          tagSelectionItemText);
    }
    // getResourceName also throws Resources.NotFoundException if the ID is not in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
