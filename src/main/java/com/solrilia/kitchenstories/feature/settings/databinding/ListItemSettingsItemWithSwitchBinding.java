/*
 * Gives typed access to a list row whose root is a LinearLayout holding an icon image, a title
 * text and a SwitchCompat. bind treats the root as containerLayout, then finds the three children
 * by id in that order. It uses ids R.id.k and R.id.O, the same two that
 * ListItemSettingsOverviewItemBinding uses, plus R.id.P for the switch. Any missing child stops
 * bind with a NullPointerException naming its id.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.solrilia.kitchenstories.feature.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsItemWithSwitchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Private and unchecked; bind passes only non-null views found by the lookups.
   */
  private ListItemSettingsItemWithSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.switchCompat = switchCompat;
  }

  @NonNull
  public static ListItemSettingsItemWithSwitchBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the first lookup that returned null; for example, a row
    // with an icon but no title leaves R.id.O.
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child lookup.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.k;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.O;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The switch is looked up last, so its absence is reported only when the icon and title were
      // both found.
      id = R.id.P;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      return new ListItemSettingsItemWithSwitchBinding((LinearLayout) rootView, containerLayout,
          iconImage, titleText, switchCompat);
    }
    // The resource name of the stored id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
