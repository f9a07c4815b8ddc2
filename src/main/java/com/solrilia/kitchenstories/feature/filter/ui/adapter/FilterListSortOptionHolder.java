/*
 * Shows one sort option with a label and icon and reports taps to the presenter as a sort
 * selection. bind only handles FilterListItemSort items: it stores the item and uses the checked
 * flag to choose either the selected color with the active icon or the default color with the
 * plain icon. A tap selects the sort stored by the latest bind and does nothing before one. This
 * holder never reads the active flag or changes clickability, so the row always takes taps.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.filter.R;
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListSortOptionBinding;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSort;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FilterListSortOptionHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   /**
    * Null until a sort item is bound; it keeps its last value if a non-sort item is bound later.
    */
   private FilterListItemSort sort;
   private final Lazy binding$delegate;
   private final Lazy deselectedTextColor$delegate;
   private final Lazy selectedTextColor$delegate;

   private final HolderFilterListSortOptionBinding getBinding() {
      return (HolderFilterListSortOptionBinding)this.binding$delegate.getValue();
   }

   private final int getDeselectedTextColor() {
      return ((Number)this.deselectedTextColor$delegate.getValue()).intValue();
   }

   private final int getSelectedTextColor() {
      return ((Number)this.selectedTextColor$delegate.getValue()).intValue();
   }

   /**
    * The stored sort is read when the tap happens, so a recycled row selects the option it
    * currently displays.
    */
   private static final void onItemClick(FilterListSortOptionHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      FilterListItemSort sort = holder.sort;
      if (sort != null) {
         holder.presenter.selectSortOption(sort);
      }

   }

   public FilterListSortOptionHolder(PresenterMethods presenter, ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_filter_list_sort_option, false));
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.presenter = presenter;
      // Installing the listener before the lazies are assigned works because a tap reads only sort
      // and presenter.
      this.itemView.setOnClickListener(view -> onItemClick(this, view));
      this.binding$delegate = LazyKt.lazy(() -> HolderFilterListSortOptionBinding.bind(this.itemView));
      this.deselectedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_default));
      this.selectedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_selected));
   }

   public final void bind(FilterUiModelItem uiModel) {
      Intrinsics.checkNotNullParameter(uiModel, "uiModel");
      // Non-sort items are ignored, leaving the label, icon and stored sort from the previous
      // bind.
      if (uiModel.getFilterListItem() instanceof FilterListItemSort) {
         FilterListItem item = uiModel.getFilterListItem();
         this.sort = (FilterListItemSort)item;
         this.getBinding().label.setText(item.getTitle());
         // Both branches set color and icon together, so a recycled row never mixes a selected
         // color with a plain icon.
         if (uiModel.isChecked()) {
            this.getBinding().label.setTextColor(this.getSelectedTextColor());
            this.getBinding().icon.setImageDrawable(ViewHelper.getVectorDrawable(this.itemView.getContext(), ((FilterListItemSort)item).getActiveIcon()));
         } else {
            this.getBinding().label.setTextColor(this.getDeselectedTextColor());
            this.getBinding().icon.setImageDrawable(ViewHelper.getVectorDrawable(this.itemView.getContext(), ((FilterListItemSort)item).getIcon()));
         }
      }

   }
}
