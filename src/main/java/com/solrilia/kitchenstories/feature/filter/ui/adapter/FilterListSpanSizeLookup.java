/*
 * Tells a GridLayoutManager how many columns each filter list position occupies, judging by the
 * item type in the adapter's current list.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemCategory;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemDiet;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   private final FilterListAdapter adapter;
   private final int defaultSpanSize;

   // Category and diet items take a single span, all other items the default span size
   @Override
   public int getSpanSize(int position) {
      // The list is read on every call, so spans follow the latest list submitted to the adapter.
      List<FilterUiModelItem> currentList = this.adapter.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
      // getOrNull yields null for an out-of-range position; a null item fails both instanceof
      // checks and gets the default span.
      FilterUiModelItem uiModelItem = CollectionsKt.getOrNull(currentList, position);
      FilterListItem item;
      if (uiModelItem == null) {
         item = null;
      } else {
         item = uiModelItem.getFilterListItem();
      }

      boolean singleSpan;
      if (!(item instanceof FilterListItemCategory) && !(item instanceof FilterListItemDiet)) {
         singleSpan = false;
      } else {
         singleSpan = true;
      }

      int spanSize;
      if (singleSpan) {
         spanSize = 1;
      } else {
         spanSize = this.defaultSpanSize;
      }

      return spanSize;
   }

   /**
    * defaultSpanSize must not exceed the layout manager's span count. For example, with 3 columns
    * and a default of 3, headers fill a row while three category items share one.
    */
   public FilterListSpanSizeLookup(FilterListAdapter adapter, int defaultSpanSize) {
      super();
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      this.adapter = adapter;
      this.defaultSpanSize = defaultSpanSize;
   }
}
