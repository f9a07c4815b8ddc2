/*
 * Shows one checkbox row of the filter list and reports taps to the presenter. The constructor
 * inflates the row and installs a click listener. bind then records the row's selectable item and
 * draws the label, enabled state, colors and check mark from the UI model. A tap toggles whatever
 * item the last bind stored, so taps do nothing before any bind or when the bound item is not
 * selectable. The view binding and both colors are resolved lazily on first use and then reused.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.filter.R;
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListCheckboxItemBinding;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FilterListCheckboxItemHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   /**
    * Written by bind on every call; it is null before the first bind or when the bound item is not
    * a FilterListItemSelectable.
    */
   private FilterListItemSelectable selectedItem;
   private final Lazy binding$delegate;
   private final Lazy deactivatedTextColor$delegate;
   private final Lazy defaultTextColor$delegate;

   private final HolderFilterListCheckboxItemBinding getBinding() {
      return (HolderFilterListCheckboxItemBinding)this.binding$delegate.getValue();
   }

   private final int getDeactivatedTextColor() {
      return ((Number)this.deactivatedTextColor$delegate.getValue()).intValue();
   }

   private final int getDefaultTextColor() {
      return ((Number)this.defaultTextColor$delegate.getValue()).intValue();
   }

   private static final void onItemClick(FilterListCheckboxItemHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // The item is read at tap time rather than captured at construction, so a recycled holder
      // toggles the item it currently shows.
      FilterListItemSelectable item = holder.selectedItem;
      if (item != null) {
         holder.presenter.toggleSelectableItem(item);
      }

   }

   public FilterListCheckboxItemHolder(PresenterMethods presenter, ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_filter_list_checkbox_item, false));
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.presenter = presenter;
      // These lazies read itemView, which the super constructor has already set, and they only run
      // on first access.
      this.binding$delegate = LazyKt.lazy(() -> HolderFilterListCheckboxItemBinding.bind(this.itemView));
      this.deactivatedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_deactivated));
      this.defaultTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_default));
      this.itemView.setOnClickListener(view -> onItemClick(this, view));
   }

   public final void bind(FilterUiModelItem filterUiModelItem) {
      Intrinsics.checkNotNullParameter(filterUiModelItem, "filterUiModelItem");
      FilterListItem item = filterUiModelItem.getFilterListItem();
      FilterListItemSelectable selectable;
      if (item instanceof FilterListItemSelectable) {
         selectable = (FilterListItemSelectable)item;
      } else {
         selectable = null;
      }

      this.selectedItem = selectable;
      this.getBinding().label.setText(filterUiModelItem.getFilterListItem().getTitle());
      this.getBinding().checkbox.setEnabled(filterUiModelItem.isActive());
      // An inactive row stops taking clicks. The listener stays installed and works again once a
      // later bind marks the row active.
      this.itemView.setClickable(filterUiModelItem.isActive());
      this.getBinding().label.setTextColor(filterUiModelItem.isActive() ? this.getDefaultTextColor() : this.getDeactivatedTextColor());
      // The checked state is applied whether or not the row is active, so an inactive row can
      // still show a tick.
      this.getBinding().checkbox.setChecked(filterUiModelItem.isChecked());
   }
}
