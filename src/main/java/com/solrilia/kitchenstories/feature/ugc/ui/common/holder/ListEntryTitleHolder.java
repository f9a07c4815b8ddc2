/*
 * Row holder that inflates the title layout and sets the title text once from the given string
 * resource id, so each instance shows a fixed title.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderListEntryTitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListEntryTitleHolder extends RecyclerView.ViewHolder {
    public ListEntryTitleHolder(ViewGroup parent, int textResId) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_list_entry_title, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        HolderListEntryTitleBinding binding = HolderListEntryTitleBinding.bind(itemView);
        // textResId goes to setText(int), which looks it up as a string resource.
        binding.titleView.setText(textResId);
    }
}
