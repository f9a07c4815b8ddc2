/*
 * Gives every grid row one span except the loading indicator row, which gets loadingSpanSize;
 * positions the adapter cannot answer for also get loadingSpanSize.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingIndicatorSpanSizeLookUp extends GridLayoutManager.SpanSizeLookup {
   private final RecyclerView.Adapter<?> adapter;
   private final int loadingSpanSize;

   public LoadingIndicatorSpanSizeLookUp(RecyclerView.Adapter<?> adapter, int loadingSpanSize) {
      this.adapter = adapter;
      this.loadingSpanSize = loadingSpanSize;
   }

   @Override
   public int getSpanSize(int position) {
      if(position >= 0) {
         RecyclerView.Adapter<?> adapter = this.adapter;
         if(adapter != null && adapter.getItemCount() > position) {
            // view type 2031 is the loading indicator, which takes the whole row
            return this.adapter.getItemViewType(position) == 2031 ? this.loadingSpanSize : 1;
         }
      }

      // This is reached for a null adapter, a negative position or one past the last item: with
      // loadingSpanSize 2 and 10 items, both position 10 and position -1 get 2.
      return this.loadingSpanSize;
   }
}
