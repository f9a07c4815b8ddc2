/*
 * Row holder for a plain settings entry that shows the label and icon of a SettingsOverviewItem
 * and reports a tap on its container to the presenter through onItemClicked. The click listener is
 * set once in the constructor and reads the item field, so a recycled holder always reports
 * whatever it was last bound to. The view binding is created lazily from itemView.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsOverviewItemBinding;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewItem;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsOverviewItemHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   private final Lazy bindingDelegate$delegate;
   /**
    * Null until bind receives a SettingsOverviewItem; other item types leave the earlier value in
    * place.
    */
   private SettingsOverviewItem item;

   public SettingsOverviewItemHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_overview_item, false));
      this.presenter = presenter;
      this.bindingDelegate$delegate = LazyKt.lazy(() -> ListItemSettingsOverviewItemBinding.bind(this.itemView));
      // Calling getBinding here creates the lazy binding at construction.
      this.getBinding().containerLayout.setOnClickListener(view -> onItemClick(this, view));
   }

   private static final void onItemClick(SettingsOverviewItemHolder holder, View view) {
      holder.openItem();
   }

   private final ListItemSettingsOverviewItemBinding getBinding() {
      return (ListItemSettingsOverviewItemBinding)this.bindingDelegate$delegate.getValue();
   }

   private final void openItem() {
      SettingsOverviewItem currentItem = this.item;
      // Taps that arrive before the first successful bind are ignored.
      if (currentItem != null) {
         this.presenter.onItemClicked(currentItem);
      }

   }

   public final void bind(SettingsOverviewListItem item) {
      if (item instanceof SettingsOverviewItem) {
         this.item = (SettingsOverviewItem)item;
         Context context = this.itemView.getContext();
         // Label and icon are resource ids, resolved against the item view's context.
         this.getBinding().titleText.setText(context.getString(((SettingsOverviewItem)item).getLabel()));
         this.getBinding().iconImage.setImageDrawable(ViewHelper.getVectorDrawable(context, ((SettingsOverviewItem)item).getIcon()));
      }

   }
}
