/*
 * Wraps a view the caller has already built as a RecyclerView holder. It adds no inflation or
 * binding logic of its own.
 */
package com.solrilia.kitchenstories.feature.common.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
