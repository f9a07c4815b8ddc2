/*
 * Holder for the row shown instead of ingredients when a list has none. It only inflates a fixed
 * layout and carries no data.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListDetailEmptyHolder extends RecyclerView.ViewHolder {
   public ShoppingListDetailEmptyHolder(ViewGroup parent) {
      // Inflation happens in the superclass call, before the parent null check.
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_detail_empty, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
   }
}
