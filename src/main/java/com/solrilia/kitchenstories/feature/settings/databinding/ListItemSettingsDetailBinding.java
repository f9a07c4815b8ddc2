/*
 * Gives typed access to a list row whose root is a LinearLayout holding a radio button, a
 * SwitchCompat and a text view. bind finds these three children by id and uses the root itself as
 * containerLayout. Both the radio button and the switch must exist in the row, or bind throws a
 * NullPointerException naming the first absent id.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.solrilia.kitchenstories.feature.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView;

  private ListItemSettingsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton, @NonNull LinearLayout containerLayout,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.containerLayout = containerLayout;
    this.switchCompat = switchCompat;
    this.textView = textView;
  }

  @NonNull
  public static ListItemSettingsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the absent view's id; for
    // example, a row without a switch reports R.id.u.
    missingId: {
      id = R.id.t;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast of the root comes after the radio button lookup, so a missing radio button is
      // reported before a wrong root type would be.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Reached only when R.id.t was found.
      id = R.id.u;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.v;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemSettingsDetailBinding((LinearLayout) rootView, radioButton,
          containerLayout, switchCompat, textView);
    }
    // Built from the id left by the break, so the message names exactly one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
