package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallRetryLoadingBinding;

import unnamed.zk1;
import unnamed.zy0;
import unnamed.ef1;
import unnamed.hl1;
import unnamed.ll1;
import unnamed.iq3;

/**
 * Row with a single retry button. A click runs the onRetryClicked callback given by the creator.
 */
public final class PaywallRetryLoadingHolder extends RecyclerView.ViewHolder {
  private final hl1 binding$delegate;
  private final zy0<iq3> onRetryClicked;

  public PaywallRetryLoadingHolder(ViewGroup parent, zy0<iq3> onRetryClicked) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_paywall_retry_loading, false, 2, null));
    ef1.f(parent, "parent");
    ef1.f(onRetryClicked, "onRetryClicked");
    this.onRetryClicked = onRetryClicked;
    binding$delegate = ll1.a(new BindingInitializer());
    // The row has no per-item data, so the listener is set once here and this holder needs no bind
    // method.
    getBinding().retryButton.setOnClickListener(v -> {
      PaywallRetryLoadingHolder.onRetryButtonClicked(this, v);
    });
  }

  private static final void onRetryButtonClicked(PaywallRetryLoadingHolder holder, View it) {
    ef1.f(holder, "this$0");
    holder.onRetryClicked.b();
  }

  private final HolderPaywallRetryLoadingBinding getBinding() {
    return (HolderPaywallRetryLoadingBinding) binding$delegate.getValue();
  }

  /**
   * Binds the inflated itemView to the generated retry-loading binding.
   */
  final class BindingInitializer extends zk1<HolderPaywallRetryLoadingBinding> implements zy0<HolderPaywallRetryLoadingBinding> {
    BindingInitializer() {
      super(0);
    }

    @Override
    public final HolderPaywallRetryLoadingBinding b() {
      return HolderPaywallRetryLoadingBinding.bind(itemView);
    }
  }
}
