/*
 * Row holder for an undo button: it inflates the undo layout, sets the row height from a dimension
 * resource and calls onClick when the button is tapped.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderListEntryUndoButtonBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UndoHolder extends RecyclerView.ViewHolder {
    private final Function0<Unit> onClick;

    public UndoHolder(ViewGroup parent,
                      int heightRes,
                      Function0<Unit> onClick) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_list_entry_undo_button, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
        // getDimensionPixelSize turns heightRes into a whole pixel count, which is passed to
        // setHeight for the whole row rather than for the button.
        ViewExtensionsKt.setHeight(itemView, itemView.getContext().getResources().getDimensionPixelSize(heightRes));
        HolderListEntryUndoButtonBinding binding = HolderListEntryUndoButtonBinding.bind(itemView);
        // The listener calls the constructor's onClick parameter directly and ignores the clicked
        // view.
        binding.undoButton.setOnClickListener(view -> {
            onClick.invoke();
        });
    }
}
