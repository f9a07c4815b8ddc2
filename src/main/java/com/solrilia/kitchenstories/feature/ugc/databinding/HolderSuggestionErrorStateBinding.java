/*
 * Binds a LinearLayout-rooted layout to a MaterialButton and a TextView. bind finds them under the
 * root by IDs h and i0 and passes them to a private constructor that stores them in final fields.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderSuggestionErrorStateBinding {
  /**
   * The root type is LinearLayout, so bind's root cast throws ClassCastException for any other
   * kind of root view.
   */
  private final LinearLayout rootView;

  public final MaterialButton retryButton;

  public final TextView messageText;

  private HolderSuggestionErrorStateBinding(LinearLayout rootView,
      MaterialButton retryButton, TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  public static HolderSuggestionErrorStateBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If h is missing, id stays R.id.h and i0 is never looked up, so the error names only the
    // first missing view.
    missingId: {
      id = R.id.h;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new HolderSuggestionErrorStateBinding((LinearLayout) rootView, retryButton,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
