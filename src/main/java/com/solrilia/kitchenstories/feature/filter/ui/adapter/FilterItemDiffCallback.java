/*
 * Tells DiffUtil how two lists of filter UI model items differ: entries match by their wrapped
 * filter list item, and a matched entry counts as unchanged only when the whole UI model item is
 * equal.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemDiffCallback extends DiffUtil.Callback {
   private List<FilterUiModelItem> oldList;
   private List<FilterUiModelItem> newList;

   public FilterItemDiffCallback(List<FilterUiModelItem> oldList, List<FilterUiModelItem> newList) {
      this.oldList = oldList;
      this.newList = newList;
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Matching looks only at the wrapped item, so entries that differ in other fields are still
      // paired and then judged by areContentsTheSame.
      return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getFilterListItem(), this.newList.get(newItemPosition).getFilterListItem());
   }

   @Override
   public int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public int getOldListSize() {
      return this.oldList.size();
   }
}
