/*
 * Footer row holder whose action button asks the detail presenter to delete the current shopping
 * list. The constructor inflates the footer layout, wraps it in its view binding and installs the
 * click listener. The holder has no bind method, so it shows the same content for any list.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.ListItemShoppingListDetailFooterBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListDetailDeleteHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;

   public ShoppingListDetailDeleteHolder(PresenterMethods presenter, ViewGroup parent) {
      // The superclass call has to come first, so parent is used for inflation before its null
      // check runs.
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_shopping_list_detail_footer, false));
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.presenter = presenter;
      ListItemShoppingListDetailFooterBinding binding = ListItemShoppingListDetailFooterBinding.bind(this.itemView);
      final ShoppingListDetailDeleteHolder $outer = this;
      binding.actionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ShoppingListDetailDeleteHolder.onDeleteClicked($outer, view);
         }
      });
   }

   /**
    * Static helper that the listener calls with the holder passed in explicitly; the clicked view
    * is not used.
    */
   private static final void onDeleteClicked(ShoppingListDetailDeleteHolder this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PresenterMethods presenter = this$0.presenter;
      presenter.deleteShoppingList();
   }
}
