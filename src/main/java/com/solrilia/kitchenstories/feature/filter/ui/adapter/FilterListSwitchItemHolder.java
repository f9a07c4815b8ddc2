/*
 * Shows one filter entry as a label plus a switch in a RecyclerView row and forwards row taps to
 * the presenter. The row view is inflated in the constructor, its view binding is built lazily on
 * first use, and bind keeps the entry only when it is a FilterListItemSelectable. A tap reads that
 * kept entry, so taps before any bind, or on a row bound to a non-selectable entry, do nothing.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListSwitchItemBinding;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewHolder for a switch item within a filter list
 */
public final class FilterListSwitchItemHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private FilterListItemSelectable selectedItem;
    /**
     * Built by BindingInitializer on the first getBinding call and reused afterwards, so child
     * views are looked up once per holder rather than on every bind.
     */
    private final Lazy<HolderFilterListSwitchItemBinding> binding = LazyKt.lazy(new BindingInitializer());

    public FilterListSwitchItemHolder(PresenterMethods presenter, ViewGroup parent) {
        // The false argument leaves the inflated row unattached to parent, since RecyclerView
        // attaches item views itself.
        super(AndroidExtensionsKt.inflateLayout(parent, com.solrilia.kitchenstories.feature.filter.R.layout.f, false));
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.presenter = presenter;
        // Set once per holder and reads selectedItem only at tap time, so a recycled holder needs
        // no new listener when it shows another entry.
        this.itemView.setOnClickListener(view -> FilterListSwitchItemHolder.handleClick(FilterListSwitchItemHolder.this, view));
    }

    private static final void handleClick(FilterListSwitchItemHolder this$0, View this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FilterListItemSelectable filterListItemSelectable = this$0.selectedItem;
        // Null when nothing has been bound yet or the bound entry is not selectable; the tap is
        // then ignored.
        if (filterListItemSelectable != null) {
            this$0.presenter.toggleSelectableItem(filterListItemSelectable);
        }
    }

    private final HolderFilterListSwitchItemBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Sets the item to be displayed for this ViewHolder
     *
     * @param filterUiModelItem Holds state for a checked / unchecked ui representation
     */
    public final void bind(FilterUiModelItem filterUiModelItem) {
        Intrinsics.checkNotNullParameter(filterUiModelItem, "filterUiModelItem");
        FilterListItem filterListItem = filterUiModelItem.getFilterListItem();
        // Reset to null for non-selectable entries so a recycled holder does not keep toggling the
        // entry it showed before.
        selectedItem = filterListItem instanceof FilterListItemSelectable ? (FilterListItemSelectable) filterListItem : null;
        getBinding().label.setText(filterUiModelItem.getFilterListItem().getTitle());
        getBinding().toggle.setChecked(!filterUiModelItem.isChecked());
    }

    /**
     * Binds the views of the item layout on first access.
     */
    private final class BindingInitializer extends Lambda<HolderFilterListSwitchItemBinding>
            implements Function0<HolderFilterListSwitchItemBinding> {
        BindingInitializer() {
            // 0 is the arity, matching the no-argument invoke of Function0.
            super(0);
        }

        @Override
        public final HolderFilterListSwitchItemBinding invoke() {
            return HolderFilterListSwitchItemBinding.bind(FilterListSwitchItemHolder.this.itemView);
        }
    }
}
