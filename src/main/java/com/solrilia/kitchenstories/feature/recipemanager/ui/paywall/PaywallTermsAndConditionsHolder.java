/*
 * Shows fixed terms-and-conditions text in a paywall list, built once in the constructor from an
 * HTML string resource. The binding is created lazily from itemView. There is no bind method, so
 * recycling the holder leaves the text unchanged.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallTermsAndConditionsBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaywallTermsAndConditionsHolder extends RecyclerView.ViewHolder {
  private final Lazy binding$delegate;

  public PaywallTermsAndConditionsHolder(ViewGroup parent) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_paywall_terms_and_conditions, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    binding$delegate = LazyKt.lazy(new BindingInitializer());
    // LinkMovementMethod lets the user tap and follow link spans inside the text view. Without it,
    // links from the HTML would be displayed but would not react to taps.
    getBinding().termsText.setMovementMethod(LinkMovementMethod.getInstance());
    // The resource string holds HTML and is turned into styled spans, including links, before it
    // is displayed.
    getBinding().termsText.setText(HtmlFormatExtensions.toSpanned(itemView.getResources().getString(R.string.paywall_terms_and_conditions)));
  }

  private final HolderPaywallTermsAndConditionsBinding getBinding() {
    return (HolderPaywallTermsAndConditionsBinding) binding$delegate.getValue();
  }

  final class BindingInitializer extends Lambda<HolderPaywallTermsAndConditionsBinding> implements Function0<HolderPaywallTermsAndConditionsBinding> {
    BindingInitializer() {
      super(0);
    }

    @Override
    public final HolderPaywallTermsAndConditionsBinding invoke() {
      return HolderPaywallTermsAndConditionsBinding.bind(itemView);
    }
  }
}
