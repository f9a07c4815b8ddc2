/*
 * Recycler row holder whose view is inflated from the paywall feature summary layout into the
 * given parent; it binds no data itself.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallFeatureSummaryHolder extends RecyclerView.ViewHolder {
    public PaywallFeatureSummaryHolder(ViewGroup viewGroup) {
        // default-argument variant; mask 2 lets that optional argument take its default
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_paywall_feature_summary, false));
        // The null check can only run after super, since the super call must come first, so a null
        // parent fails inside inflateLayout before reaching it.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
