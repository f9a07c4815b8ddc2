/*
 * Row holder for section headings that inflates the headline layout and, on bind, shows the title
 * string resource of a SettingsOverviewHeaderItem. The view binding is created lazily from
 * itemView on first use.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsHeadlineBinding;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewHeaderItem;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsOverviewTitleHolder extends RecyclerView.ViewHolder {
   private final Lazy bindingDelegate$delegate;

   public SettingsOverviewTitleHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_headline, false));
      this.bindingDelegate$delegate = LazyKt.lazy(() -> ListItemSettingsHeadlineBinding.bind(this.itemView));
   }

   private final ListItemSettingsHeadlineBinding getBinding() {
      return (ListItemSettingsHeadlineBinding)this.bindingDelegate$delegate.getValue();
   }

   public final void bind(SettingsOverviewListItem item) {
      // Any other item type is skipped, leaving the text from an earlier bind in place.
      if (item instanceof SettingsOverviewHeaderItem) {
         this.getBinding().textView.setText(this.itemView.getContext().getString(((SettingsOverviewHeaderItem)item).getTitle()));
      }

   }
}
