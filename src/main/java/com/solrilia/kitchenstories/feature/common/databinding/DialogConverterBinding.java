/*
 * Binds the converter dialog's layout to typed view references by looking up five required child
 * views by ID under a given root. bind() either returns a binding holding the done button and the
 * three number pickers, or throws if any required view is absent. Instances can only be made
 * through bind(), since the constructor is private.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogConverterBinding {
  public final MaterialButton doneButton;

  public final NumberPicker imperialPicker;

  public final NumberPicker ingredientPicker;

  public final NumberPicker metricPicker;

  private DialogConverterBinding(LinearLayout rootView,
      MaterialButton doneButton, NumberPicker imperialPicker,
      NumberPicker ingredientPicker, NumberPicker metricPicker,
      TextView titleView) {
    this.doneButton = doneButton;
    this.imperialPicker = imperialPicker;
    this.ingredientPicker = ingredientPicker;
    this.metricPicker = metricPicker;
  }

  public static DialogConverterBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so on break id names the first view not
    // found; for example, if the done button exists but the imperial picker does not, the error
    // names dialog_converter_imperial.
    missingId: {
      id = R.id.dialog_converter_done;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dialog_converter_imperial;
      NumberPicker imperialPicker = rootView.findViewById(id);
      if (imperialPicker == null) {
        break missingId;
      }

      id = R.id.dialog_converter_ingredient;
      NumberPicker ingredientPicker = rootView.findViewById(id);
      if (ingredientPicker == null) {
        break missingId;
      }

      id = R.id.dialog_converter_metric;
      NumberPicker metricPicker = rootView.findViewById(id);
      if (metricPicker == null) {
        break missingId;
      }

      id = R.id.dialog_converter_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all five views were found.
      return new DialogConverterBinding((LinearLayout) rootView, doneButton, imperialPicker,
          ingredientPicker, metricPicker, titleView);
    }
    // Reached only through a break, turning the numeric ID into its resource name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
