/*
 * Binds a FrameLayout-rooted layout to one AppCompatTextView found under the root by ID G. bind
 * returns the binding or throws, and never returns null.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewHolderErrorBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView errorText;

  private PreviewHolderErrorBinding(FrameLayout rootView,
      AppCompatTextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  public static PreviewHolderErrorBinding bind(View rootView) {
    int id = R.id.G;
    AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    // There is only one lookup, so its failure throws here directly; the message names G's
    // resource rather than its number.
    if (errorText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new PreviewHolderErrorBinding((FrameLayout) rootView, errorText);
  }
}
