/*
 * RecyclerView holder whose item view is the holder_empty layout inflated for the given parent. It
 * carries no data and has no bind method, so adapters only need to construct it.
 */
package com.solrilia.kitchenstories.feature.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_empty, false));
        Intrinsics.checkParameterIsNotNull(parent, "parent");
    }
}
