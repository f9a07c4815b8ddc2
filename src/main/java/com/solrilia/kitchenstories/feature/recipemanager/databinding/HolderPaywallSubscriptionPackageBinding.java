/*
 * Binds a FrameLayout root to a subscription package card and its title, price, period,
 * description and premium badge, all six required. bind looks up the children in that order and
 * throws NullPointerException naming the first missing one, skipping the rest. The root cast and
 * constructor call run only when every lookup succeeds. No inflate method is offered, so the
 * caller passes an already inflated root.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.view.PremiumBadgeView;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class HolderPaywallSubscriptionPackageBinding {
  private final FrameLayout rootView;

  public final MaterialCardView card;

  public final TextView title;

  public final TextView price;

  public final TextView period;

  public final TextView description;

  public final PremiumBadgeView badge;

  private HolderPaywallSubscriptionPackageBinding(FrameLayout rootView, MaterialCardView card,
      TextView title, TextView price, TextView period, TextView description,
      PremiumBadgeView badge) {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.price = price;
    this.period = period;
    this.description = description;
    this.badge = badge;
  }

  public static HolderPaywallSubscriptionPackageBinding bind(View rootView) {
    int id;
    missingId: {
      // Each of the six lookups reassigns id first, and the throw below reads the id set last,
      // which is the one that failed.
      id = R.id.q;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.z;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.A;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.B;
      TextView period = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.C;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.D;
      // The badge must be a PremiumBadgeView; a view of any other class under this id makes the
      // cast throw ClassCastException.
      PremiumBadgeView badge = (PremiumBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new HolderPaywallSubscriptionPackageBinding((FrameLayout) rootView, card, title, price,
          period, description, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
