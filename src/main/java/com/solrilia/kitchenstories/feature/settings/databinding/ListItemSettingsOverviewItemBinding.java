/*
 * Gives typed access to a list row whose root is a LinearLayout holding an icon image and a title
 * text, with the root exposed as containerLayout. bind casts the root first and then finds both
 * children by id, throwing a NullPointerException that names the first one absent.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsOverviewItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private ListItemSettingsOverviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ListItemSettingsOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // If R.id.k is absent, the block breaks here and R.id.O is never searched.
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

      return new ListItemSettingsOverviewItemBinding((LinearLayout) rootView, containerLayout,
          iconImage, titleText);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
