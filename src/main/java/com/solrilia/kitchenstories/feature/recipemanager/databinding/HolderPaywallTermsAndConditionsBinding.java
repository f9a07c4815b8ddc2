/*
 * Binds a layout whose root is a FrameLayout and whose one required child is a TextView, exposed
 * as termsText; bind either returns a complete binding or throws, never a partial one.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.recipemanager.R;

import androidx.viewbinding.ViewBindings;

public final class HolderPaywallTermsAndConditionsBinding {
  private final FrameLayout rootView;

  public final TextView termsText;

  private HolderPaywallTermsAndConditionsBinding(final FrameLayout rootView,
      final TextView termsText) {
    this.rootView = rootView;
    this.termsText = termsText;
  }

  public static HolderPaywallTermsAndConditionsBinding bind(final View rootView) {
    final int id = R.id.r;
    final TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (termsText == null) {
      // The message names the resource entry of the looked-up id, so a layout lacking the child
      // reports which view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast unchecked, so passing a root that is not a FrameLayout throws
    // ClassCastException.
    return new HolderPaywallTermsAndConditionsBinding((FrameLayout) rootView, termsText);
  }
}
