/*
 * Holds typed references to ten child views under a ConstraintLayout root. They are two
 * MaterialButtons, two NumberPickers with a TextView label each, a title, a value text and two
 * plain View dividers. bind finds the ten in a fixed order and casts the root once all are
 * present. If one is absent, it throws a NullPointerException whose message names the first
 * missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBindings;

public final class DialogTimerPickerBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final View bottomDivider;

  public final TextView hoursLabel;

  public final NumberPicker hourPicker;

  public final TextView minutesLabel;

  public final NumberPicker minutePicker;

  public final TextView titleText;

  public final View topDivider;

  public final TextView valueText;

  /**
   * Arguments are positional and several share a type (two MaterialButton, two NumberPicker, four
   * TextView, two View), so the call in bind must keep this exact order.
   */
  private DialogTimerPickerBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, MaterialButton confirmButton,
      View bottomDivider, TextView hoursLabel, NumberPicker hourPicker,
      TextView minutesLabel, NumberPicker minutePicker,
      TextView titleText, View topDivider, TextView valueText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.bottomDivider = bottomDivider;
    this.hoursLabel = hoursLabel;
    this.hourPicker = hourPicker;
    this.minutesLabel = minutesLabel;
    this.minutePicker = minutePicker;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.valueText = valueText;
  }

  public static DialogTimerPickerBinding bind(View rootView) {
    int id;
    // Example: if both buttons are found but the hour picker is not, id still holds the hour
    // picker's id when the block is left, so that id is the one named in the message.
    missingId: {
      id = R.id.t0;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.u0;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.v0;
      // The generic lookup casts the result to NumberPicker on assignment, so a view of another
      // type under this id throws ClassCastException rather than the missing-view exception.
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.w0;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.z0;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.o1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The dividers are bound as plain View, so any view type under these ids is accepted.
      id = R.id.U2;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.V2;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.W2;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new DialogTimerPickerBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          bottomDivider, hoursLabel, hourPicker, minutesLabel, minutePicker, titleText, topDivider,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
