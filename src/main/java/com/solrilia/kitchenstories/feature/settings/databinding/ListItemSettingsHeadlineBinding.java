/*
 * Binds a layout whose root is itself the only view, a TextView, and exposes it as textView with
 * no child lookups.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemSettingsHeadlineBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItemSettingsHeadlineBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static ListItemSettingsHeadlineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; rootView and textView then hold the
    // same object.
    TextView textView = (TextView) rootView;

    return new ListItemSettingsHeadlineBinding((TextView) rootView, textView);
  }
}
