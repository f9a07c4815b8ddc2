/*
 * Row holder that inflates the description layout and sets its text once from a string resource
 * id; it has no click handling and no later bind step.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderListEntryDescriptionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListEntryDescriptionHolder extends RecyclerView.ViewHolder {
    public ListEntryDescriptionHolder(ViewGroup parent, int textResId) {
        // Inflation comes first because the super call must, so the parent check runs after it.
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_list_entry_description, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        HolderListEntryDescriptionBinding binding = HolderListEntryDescriptionBinding.bind(itemView);
        binding.descriptionText.setText(textResId);
    }
}
