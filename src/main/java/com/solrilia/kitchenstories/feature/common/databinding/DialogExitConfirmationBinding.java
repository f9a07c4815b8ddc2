/*
 * Wraps an already inflated constraint layout holding two material buttons and a message text
 * view. The only entry point is bind, which requires all three views in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogExitConfirmationBinding {
  /**
   * Set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView messageText;

  private DialogExitConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  /**
   * Binds an existing view only; inflation happens elsewhere.
   */
  @NonNull
  public static DialogExitConfirmationBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block while id still holds the id just tried.
    missingId: {
      // Order is F0, G0, H0; if F0 is missing, the other two are never checked.
      id = R.id.F0;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.G0;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.H0;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the ConstraintLayout cast happens only at
      // this point.
      return new DialogExitConfirmationBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, messageText);
    }
    // Only reachable through a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
