package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallPromoButtonsBinding;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel;

import unnamed.bz0;
import unnamed.zy0;
import unnamed.ef1;
import unnamed.hl1;
import unnamed.ll1;
import unnamed.iq3;
import unnamed.zk1;

/**
 * Row with a promo text, a primary free-trial button for one package, and a secondary button that
 * opens the list of plans.
 */
public final class PaywallPromoButtonsHolder extends RecyclerView.ViewHolder {
  private final hl1 binding$delegate;
  private final bz0<SubscriptionPackageViewModel, iq3> onFreeTrialButtonClicked;
  private final zy0<iq3> onShowPlansButtonClicked;

  public PaywallPromoButtonsHolder(ViewGroup parent,
                                   bz0<? super SubscriptionPackageViewModel, iq3> onFreeTrialButtonClicked, zy0<iq3> onShowPlansButtonClicked) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_paywall_promo_buttons, false, 2, null));
    ef1.f(parent, "parent");
    ef1.f(onFreeTrialButtonClicked, "onFreeTrialButtonClicked");
    ef1.f(onShowPlansButtonClicked, "onShowPlansButtonClicked");
    this.onFreeTrialButtonClicked = (bz0<SubscriptionPackageViewModel, iq3>) onFreeTrialButtonClicked;
    this.onShowPlansButtonClicked = onShowPlansButtonClicked;
    binding$delegate = ll1.a(new BindingInitializer());
    // This listener is set once here because it needs no per-row data. The primary button's
    // listener depends on the package, so bind sets it.
    getBinding().secondaryButton.setOnClickListener(v -> {
      PaywallPromoButtonsHolder.onShowPlansClicked(this, v);
    });
  }

  private static final void onFreeTrialClicked(PaywallPromoButtonsHolder holder, SubscriptionPackageViewModel promoPackage, View it) {
    ef1.f(holder, "this$0");
    ef1.f(promoPackage, "$promoPackage");
    holder.onFreeTrialButtonClicked.invoke(promoPackage);
  }

  private static final void onShowPlansClicked(PaywallPromoButtonsHolder holder, View it) {
    ef1.f(holder, "this$0");
    holder.onShowPlansButtonClicked.b();
  }

  private final HolderPaywallPromoButtonsBinding getBinding() {
    return (HolderPaywallPromoButtonsBinding) binding$delegate.getValue();
  }

  public final void bind(SubscriptionPackageViewModel promoPackage) {
    ef1.f(promoPackage, "promoPackage");
    // The promo text takes the package's bonus months. The button text combines the price label
    // with the localized period string.
    getBinding().text.setText(itemView.getContext().getString(R.string.paywall_promo_text, promoPackage.getBonusMonths()));
    getBinding().primaryButton.setText(itemView.getContext().getString(R.string.paywall_promo_button, promoPackage.getPriceLabel(), itemView.getContext().getString(promoPackage.getPeriodLabelRes())));
    // This listener is replaced on every bind, so a recycled holder reports the package it shows
    // now rather than one from an earlier bind.
    getBinding().primaryButton.setOnClickListener(v -> {
      PaywallPromoButtonsHolder.onFreeTrialClicked(this, promoPackage, v);
    });
  }

  /**
   * Gives the binding for itemView when binding$delegate is asked for its value.
   */
  final class BindingInitializer extends zk1<HolderPaywallPromoButtonsBinding> implements zy0<HolderPaywallPromoButtonsBinding> {
    BindingInitializer() {
      super(0);
    }

    @Override
    public final HolderPaywallPromoButtonsBinding b() {
      return HolderPaywallPromoButtonsBinding.bind(itemView);
    }
  }
}
