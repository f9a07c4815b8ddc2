/*
 * List row holder for the paywall loading state; it only inflates holder_paywall_loading into the
 * given parent and keeps no binding or state.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallLoadingHolder extends RecyclerView.ViewHolder {
    public PaywallLoadingHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.holder_paywall_loading, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
