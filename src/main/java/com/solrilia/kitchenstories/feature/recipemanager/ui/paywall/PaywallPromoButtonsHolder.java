/*
 * Renders a paywall promotion row in a RecyclerView: a promo text, a primary button offering a
 * package and a secondary button for showing plans. The constructor inflates the layout, stores
 * both click callbacks and wires the secondary button once. bind then fills the text and rewires
 * the primary button for the given package. The view binding is created lazily from itemView on
 * first use and is reused for the rest of the holder's life.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallPromoButtonsBinding;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaywallPromoButtonsHolder extends RecyclerView.ViewHolder {
  /**
   * Lazy holder for the view binding. It must be assigned before any getBinding call, which is why
   * the constructor sets it before touching the buttons.
   */
  private final Lazy binding$delegate;
  private final Function1<SubscriptionPackageViewModel, Unit> onFreeTrialButtonClicked;
  private final Function0<Unit> onShowPlansButtonClicked;

  public PaywallPromoButtonsHolder(ViewGroup parent,
                                   Function1<? super SubscriptionPackageViewModel, Unit> onFreeTrialButtonClicked, Function0<Unit> onShowPlansButtonClicked) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_paywall_promo_buttons, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(onFreeTrialButtonClicked, "onFreeTrialButtonClicked");
    Intrinsics.checkNotNullParameter(onShowPlansButtonClicked, "onShowPlansButtonClicked");
    // The cast narrows the wildcard type; the holder only ever passes a
    // SubscriptionPackageViewModel to this callback.
    this.onFreeTrialButtonClicked = (Function1<SubscriptionPackageViewModel, Unit>) onFreeTrialButtonClicked;
    this.onShowPlansButtonClicked = onShowPlansButtonClicked;
    binding$delegate = LazyKt.lazy(new BindingInitializer());
    // The secondary button does not depend on the bound package, so its listener is set once here
    // rather than in bind.
    getBinding().secondaryButton.setOnClickListener(v -> {
      PaywallPromoButtonsHolder.onShowPlansClicked(this, v);
    });
  }

  /**
   * Static helper that the primary button lambda calls with the holder and the package captured at
   * bind time; it hands that package to the stored callback.
   */
  private static final void onFreeTrialClicked(PaywallPromoButtonsHolder holder, SubscriptionPackageViewModel promoPackage, View it) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(promoPackage, "$promoPackage");
    holder.onFreeTrialButtonClicked.invoke(promoPackage);
  }

  private static final void onShowPlansClicked(PaywallPromoButtonsHolder holder, View it) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.onShowPlansButtonClicked.invoke();
  }

  private final HolderPaywallPromoButtonsBinding getBinding() {
    return (HolderPaywallPromoButtonsBinding) binding$delegate.getValue();
  }

  public final void bind(SubscriptionPackageViewModel promoPackage) {
    Intrinsics.checkNotNullParameter(promoPackage, "promoPackage");
    // The promo text is formatted with the package's bonus months. The button text uses its price
    // label and the string behind its period resource id.
    getBinding().text.setText(itemView.getContext().getString(R.string.paywall_promo_text, promoPackage.getBonusMonths()));
    getBinding().primaryButton.setText(itemView.getContext().getString(R.string.paywall_promo_button, promoPackage.getPriceLabel(), itemView.getContext().getString(promoPackage.getPeriodLabelRes())));
    // Setting the listener on each bind replaces the previous one, so a recycled holder reports
    // the package it last showed.
    getBinding().primaryButton.setOnClickListener(v -> {
      PaywallPromoButtonsHolder.onFreeTrialClicked(this, promoPackage, v);
    });
  }

  final class BindingInitializer extends Lambda<HolderPaywallPromoButtonsBinding> implements Function0<HolderPaywallPromoButtonsBinding> {
    BindingInitializer() {
      super(0);
    }

    @Override
    public final HolderPaywallPromoButtonsBinding invoke() {
      // Runs on the first getValue. By then itemView has already been set by the super
      // constructor.
      return HolderPaywallPromoButtonsBinding.bind(itemView);
    }
  }
}
