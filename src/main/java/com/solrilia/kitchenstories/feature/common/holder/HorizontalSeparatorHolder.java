/*
 * RecyclerView holder whose item view is the holder_horizontal_separator layout inflated for the
 * given parent. It has no bind method, so the separator's whole look comes from that layout
 * resource.
 */
package com.solrilia.kitchenstories.feature.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSeparatorHolder extends RecyclerView.ViewHolder {

    public HorizontalSeparatorHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_horizontal_separator, false));
        Intrinsics.checkParameterIsNotNull(parent, "parent");
    }
}
