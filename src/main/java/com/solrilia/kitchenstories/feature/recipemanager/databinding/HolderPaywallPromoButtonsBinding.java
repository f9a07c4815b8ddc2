/*
 * Binds a LinearLayout root to a text view and two buttons, all of them required. bind looks them
 * up in order (text, then primary, then secondary) and throws NullPointerException naming the
 * first one missing. Supplying that id may therefore reveal the next missing one.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderPaywallPromoButtonsBinding {
  private final LinearLayout rootView;

  public final TextView text;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  private HolderPaywallPromoButtonsBinding(LinearLayout rootView, TextView text,
      MaterialButton primaryButton, MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.text = text;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public static HolderPaywallPromoButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it names the view that was
      // not found.
      id = R.id.s;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.t;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.u;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new HolderPaywallPromoButtonsBinding((LinearLayout) rootView, text, primaryButton,
          secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
