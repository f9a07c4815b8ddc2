/*
 * Binds a FrameLayout root to a single required retry button, throwing NullPointerException with
 * the id's resource name when the button is absent.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderPaywallRetryLoadingBinding {
  private final FrameLayout rootView;

  public final MaterialButton retryButton;

  private HolderPaywallRetryLoadingBinding(FrameLayout rootView, MaterialButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  public static HolderPaywallRetryLoadingBinding bind(View rootView) {
    int id = R.id.p;
    // The lookup runs against rootView before the FrameLayout cast, so a missing button is
    // reported even when the root has the wrong type.
    MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (retryButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HolderPaywallRetryLoadingBinding((FrameLayout) rootView, retryButton);
  }
}
