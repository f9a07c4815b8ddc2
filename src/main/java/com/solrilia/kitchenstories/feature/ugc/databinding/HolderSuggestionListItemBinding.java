/*
 * Binds a FrameLayout-rooted layout to a single TextView found under the root by ID h0. bind
 * either returns the binding or throws; it never returns null.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class HolderSuggestionListItemBinding {
  private final FrameLayout rootView;

  public final TextView suggestionText;

  private HolderSuggestionListItemBinding(FrameLayout rootView,
      TextView suggestionText) {
    this.rootView = rootView;
    this.suggestionText = suggestionText;
  }

  public static HolderSuggestionListItemBinding bind(View rootView) {
    int id = R.id.h0;
    TextView suggestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labelled block, and the missing case throws right here,
    // naming h0's resource.
    if (suggestionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new HolderSuggestionListItemBinding((FrameLayout) rootView, suggestionText);
  }
}
