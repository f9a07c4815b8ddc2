/*
 * Draws a grid tile of the filter list, with a title, icon, background and card elevation, and
 * sends taps to the presenter as selectable-item toggles. bind only acts on FilterListItemGrid
 * items and picks one of three looks: deactivated, checked or unchecked. Each branch sets text
 * color, icon, tint, background, elevation and clickability, so a recycled view keeps nothing from
 * its previous item. The colors, the selected drawable and the elevation are each loaded lazily,
 * once per holder.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.filter.R;
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterGridItemBinding;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemGrid;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FilterListGridItemHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   /**
    * Set by bind for grid items. It stays null until then, so an early tap does nothing, and it
    * keeps its last value when a non-grid item is bound.
    */
   private FilterListItemSelectable selectedItem;
   private final Lazy binding$delegate;
   private final Lazy selectedTextColor$delegate;
   private final Lazy unselectedTextColor$delegate;
   private final Lazy deactivatedTextColor$delegate;
   private final Lazy unselectedBackgroundColor$delegate;
   private final Lazy selectedBackgroundDrawable$delegate;
   private final Lazy activatedCardViewElevation$delegate;

   private final HolderFilterGridItemBinding getBinding() {
      return (HolderFilterGridItemBinding)this.binding$delegate.getValue();
   }

   private final int getSelectedTextColor() {
      return ((Number)this.selectedTextColor$delegate.getValue()).intValue();
   }

   private final int getUnselectedTextColor() {
      return ((Number)this.unselectedTextColor$delegate.getValue()).intValue();
   }

   private final int getDeactivatedTextColor() {
      return ((Number)this.deactivatedTextColor$delegate.getValue()).intValue();
   }

   private final int getUnselectedBackgroundColor() {
      return ((Number)this.unselectedBackgroundColor$delegate.getValue()).intValue();
   }

   private final Drawable getSelectedBackgroundDrawable() {
      return (Drawable)this.selectedBackgroundDrawable$delegate.getValue();
   }

   private final float getActivatedCardViewElevation() {
      return ((Number)this.activatedCardViewElevation$delegate.getValue()).floatValue();
   }

   private static final void onItemClick(FilterListGridItemHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      FilterListItemSelectable item = holder.selectedItem;
      if (item != null) {
         holder.presenter.toggleSelectableItem(item);
      }

   }

   public FilterListGridItemHolder(PresenterMethods presenter, ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_filter_grid_item, false));
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.presenter = presenter;
      this.binding$delegate = LazyKt.lazy(() -> HolderFilterGridItemBinding.bind(this.itemView));
      this.selectedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_selected));
      this.unselectedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_default));
      this.deactivatedTextColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_text_deactivated));
      this.unselectedBackgroundColor$delegate = LazyKt.lazy(() -> ContextCompat.getColor(this.itemView.getContext(), R.color.filter_background_unselected));
      // Resolved once and reused, so every selected background this holder shows is the same
      // Drawable instance.
      this.selectedBackgroundDrawable$delegate = LazyKt.lazy(() -> ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.filter_background_selected));
      // getDimensionPixelSize rounds the dimension to whole pixels before the cast to float; for
      // example, 2.6 px becomes 3.0.
      this.activatedCardViewElevation$delegate = LazyKt.lazy(() -> (float)this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.filter_card_elevation_activated));
      this.itemView.setOnClickListener(view -> onItemClick(this, view));
   }

   public final void bind(FilterUiModelItem filterUiModelItem) {
      Intrinsics.checkNotNullParameter(filterUiModelItem, "filterUiModelItem");
      // Non-grid items are ignored, leaving the views, clickability and selectedItem as the
      // previous bind left them.
      if (filterUiModelItem.getFilterListItem() instanceof FilterListItemGrid) {
         FilterListItem item = filterUiModelItem.getFilterListItem();
         // The cast assumes every FilterListItemGrid is also a FilterListItemSelectable; otherwise
         // it throws ClassCastException.
         this.selectedItem = (FilterListItemSelectable)item;
         this.getBinding().title.setText(item.getTitle());
         // Inactive wins over checked: an inactive tile always shows the plain icon and
         // deactivated look, even if its model is checked.
         if (!filterUiModelItem.isActive()) {
            this.getBinding().title.setTextColor(this.getDeactivatedTextColor());
            this.getBinding().image.setImageDrawable(ViewHelper.getVectorDrawable(this.itemView.getContext(), ((FilterListItemGrid)item).getIcon()));
            // SRC_IN keeps the icon's shape and alpha but paints it entirely in the deactivated
            // color.
            this.getBinding().image.setColorFilter(this.getDeactivatedTextColor(), PorterDuff.Mode.SRC_IN);
            this.getBinding().container.setBackgroundColor(this.getUnselectedBackgroundColor());
            // Zero elevation flattens the card, so inactive tiles sit lower than both active
            // looks.
            this.getBinding().card.setCardElevation(0.0F);
            // Clicks are blocked while the tile is inactive; both active branches turn them back
            // on for recycled views.
            this.itemView.setClickable(false);
         } else if (filterUiModelItem.isChecked()) {
            this.getBinding().title.setTextColor(this.getSelectedTextColor());
            this.getBinding().image.setImageDrawable(ViewHelper.getVectorDrawable(this.itemView.getContext(), ((FilterListItemGrid)item).getActiveIcon()));
            // The tint must be cleared here, since a recycled view may still carry the deactivated
            // filter from an earlier bind.
            this.getBinding().image.setColorFilter(null);
            // Checked tiles use a drawable background, while the other two looks use a flat color.
            this.getBinding().container.setBackground(this.getSelectedBackgroundDrawable());
            this.getBinding().card.setCardElevation(this.getActivatedCardViewElevation());
            this.itemView.setClickable(true);
         } else {
            // An unchecked but active tile gets the plain icon, default text color and flat
            // background, yet the same raised elevation as a checked tile.
            this.getBinding().title.setTextColor(this.getUnselectedTextColor());
            this.getBinding().image.setImageDrawable(ViewHelper.getVectorDrawable(this.itemView.getContext(), ((FilterListItemGrid)item).getIcon()));
            this.getBinding().image.setColorFilter(null);
            this.getBinding().container.setBackgroundColor(this.getUnselectedBackgroundColor());
            this.getBinding().card.setCardElevation(this.getActivatedCardViewElevation());
            this.itemView.setClickable(true);
         }
      }

   }
}
