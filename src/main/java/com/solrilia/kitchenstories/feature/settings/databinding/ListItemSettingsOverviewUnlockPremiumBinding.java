/*
 * Gives typed access to a row whose root is a FrameLayout holding one material button, found by
 * R.id.w. bind returns an instance only when that button is present; otherwise it throws a
 * NullPointerException naming the id.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.settings.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsOverviewUnlockPremiumBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child view this binding exposes.
   */
  @NonNull
  public final MaterialButton unlockButton;

  private ListItemSettingsOverviewUnlockPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton unlockButton) {
    this.rootView = rootView;
    this.unlockButton = unlockButton;
  }

  @NonNull
  public static ListItemSettingsOverviewUnlockPremiumBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only leave id as R.id.w.
    missingId: {
      id = R.id.w;
      MaterialButton unlockButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The root is cast only here, after the button lookup succeeds, so when the button is
      // missing, a root of another type yields the NullPointerException and not a
      // ClassCastException.
      return new ListItemSettingsOverviewUnlockPremiumBinding((FrameLayout) rootView, unlockButton);
    }
    // Resolves R.id.w to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
