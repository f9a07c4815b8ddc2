/*
 * Row holder that inflates the add-button layout, shows the given string resource on the button
 * and invokes onClick on each tap.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderListEntryAddButtonBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ListEntryAddButtonHolder extends RecyclerView.ViewHolder {
    public ListEntryAddButtonHolder(ViewGroup parent,
                                    int textResId,
                                    Function0<Unit> onClick) {
        // Java requires the super call first, so the layout is inflated into parent before the
        // null checks below run.
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_list_entry_add_button, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        HolderListEntryAddButtonBinding binding = HolderListEntryAddButtonBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        binding.addButton.setText(textResId);
        // The clicked view is ignored; onClick takes no arguments and its Unit result is
        // discarded.
        binding.addButton.setOnClickListener(unused -> onClick.invoke());
    }
}
