/*
 * Shows a retry row in a paywall list. It inflates its layout, binds it lazily and forwards clicks
 * on the retry button to the callback given at construction. It has no bind method, so every
 * position it fills looks the same and triggers the same callback.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallRetryLoadingBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class PaywallRetryLoadingHolder extends RecyclerView.ViewHolder {
  private final Lazy binding$delegate;
  private final Function0<Unit> onRetryClicked;

  public PaywallRetryLoadingHolder(ViewGroup parent, Function0<Unit> onRetryClicked) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_paywall_retry_loading, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(onRetryClicked, "onRetryClicked");
    this.onRetryClicked = onRetryClicked;
    // Assigned before the getBinding call below, whose first call creates the binding from
    // itemView.
    binding$delegate = LazyKt.lazy(new BindingInitializer());
    // The listener is wired once here because nothing about this row changes between positions.
    getBinding().retryButton.setOnClickListener(v -> {
      PaywallRetryLoadingHolder.onRetryButtonClicked(this, v);
    });
  }

  /**
   * Static helper that the button lambda calls with its holder. It invokes the stored callback
   * without passing the clicked view on.
   */
  private static final void onRetryButtonClicked(PaywallRetryLoadingHolder holder, View it) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.onRetryClicked.invoke();
  }

  private final HolderPaywallRetryLoadingBinding getBinding() {
    return (HolderPaywallRetryLoadingBinding) binding$delegate.getValue();
  }

  final class BindingInitializer extends Lambda<HolderPaywallRetryLoadingBinding> implements Function0<HolderPaywallRetryLoadingBinding> {
    BindingInitializer() {
      super(0);
    }

    @Override
    public final HolderPaywallRetryLoadingBinding invoke() {
      return HolderPaywallRetryLoadingBinding.bind(itemView);
    }
  }
}
