/*
 * Holds typed references to three children of an already inflated view tree: two TextViews and one
 * MaterialButton. The static bind looks each child up by id in a fixed order. If all three are
 * found, it casts the root to ConstraintLayout and builds the binding; otherwise it throws, naming
 * the first id it could not find.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogInAppUpdateFailedBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton confirmButton;

  public final TextView messageText;

  public final TextView titleText;

  private DialogInAppUpdateFailedBinding(ConstraintLayout rootView,
      MaterialButton confirmButton, TextView messageText,
      TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static DialogInAppUpdateFailedBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of the labeled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.w1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.y1;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogInAppUpdateFailedBinding((ConstraintLayout) rootView, confirmButton,
          messageText, titleText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
