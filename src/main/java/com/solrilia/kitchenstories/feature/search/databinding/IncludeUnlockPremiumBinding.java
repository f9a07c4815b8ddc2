/*
 * Binds a LinearLayout root holding a material button, an icon, a title text and a subtitle text;
 * FragmentSubFeedBrowserBinding calls bind on its included view to build one. bind fills all four
 * fields or throws naming the first missing id, and getRoot returns the bound root.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.search.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class IncludeUnlockPremiumBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private IncludeUnlockPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull ImageView icon, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.button = button;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Lets a parent binding reach the included view, since the parent stores this object rather than
   * the View.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeUnlockPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The button is checked before icon, title and subtitle; with several missing, the reported
      // id is the earliest in this order.
      id = R.id.e;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.L;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.M;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.N;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // When this runs inside the parent's bind, an exception here escapes that bind too, so the
      // parent never returns a partly filled object.
      return new IncludeUnlockPremiumBinding((LinearLayout) rootView, button, icon, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
