/*
 * Holds typed references to four children under a ConstraintLayout root: a negative and a positive
 * MaterialButton, a message and a title. bind looks up the two buttons first, then the message and
 * the title, and throws on the first one absent. When all four are found, it wraps them together
 * with the root cast to ConstraintLayout.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogTimerRestartBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final TextView messageText;

  public final TextView titleText;

  private DialogTimerRestartBinding(ConstraintLayout rootView,
      MaterialButton negativeButton, MaterialButton positiveButton,
      TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static DialogTimerRestartBinding bind(View rootView) {
    int id;
    missingId: {
      // The labeled block stands in for a chain of nested null checks: any break skips the return
      // and lands on the code that builds the error from the last assigned id.
      id = R.id.x0;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.y0;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.X2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Y2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both buttons are MaterialButton, so swapping negative and positive in this call would
      // still compile.
      return new DialogTimerRestartBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
