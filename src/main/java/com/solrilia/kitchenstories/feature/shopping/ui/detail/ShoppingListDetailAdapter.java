/*
 * Turns the detail presenter's current shopping list into RecyclerView rows and keeps no copy: it
 * asks the presenter for the list on every count, type and bind call. getItemViewType assigns the
 * codes 0 header, 1 title, 3 ingredient, 4 empty and 2 delete. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills only the title, header and ingredient holders.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row layout: 0 is the header and 1 is the title. Ingredients follow, or a single empty row when
 * there are none. A delete row comes last, but only for a recipe's own list (with a recipe uid): the
 * presenter deletes the list by that uid.
 */
public final class ShoppingListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Source of the list, and also handed to the header, ingredient and delete holders.
    */
   private final PresenterMethods presenter;

   public ShoppingListDetailAdapter(PresenterMethods presenter) {
      super();
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.presenter = presenter;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");

      RecyclerView.ViewHolder holder;
      // Codes come from getItemViewType, and the only other code it returns is 4, which gets the
      // empty row.
      switch(viewType) {
      case 0:
         holder = (RecyclerView.ViewHolder)(new ShoppingListDetailHeaderHolder(parent, this.presenter));
         break;
      case 1:
         holder = (RecyclerView.ViewHolder)(new ShoppingListDetailTitleHolder(parent));
         break;
      case 2:
         holder = (RecyclerView.ViewHolder)(new ShoppingListDetailDeleteHolder(this.presenter, parent));
         break;
      case 3:
         holder = (RecyclerView.ViewHolder)(new ShoppingListDetailIngredientHolder(parent, this.presenter));
         break;
      default:
         holder = (RecyclerView.ViewHolder)(new ShoppingListDetailEmptyHolder(parent));
      }

      return holder;
   }

   @Override
   public int getItemCount() {
      int itemCount;
      int count;
      countItems: {
         UnifiedShoppingList shoppingList = this.presenter.getShoppingList();
         if (shoppingList != null) {
            count = shoppingList.getIngredients().size();
            // Example: 3 ingredients with a recipe uid give 6 rows, including the delete row.
            // Without a uid (the combined list) they give 5 rows. No ingredients always give 3
            // rows: header, title and empty row.
            itemCount = count + 2;
            count = itemCount;
            // At this point count holds ingredients plus two, so count != 2 means at least one
            // ingredient. An empty list with no uid falls through and gets one extra row, which
            // getItemViewType turns into the empty row.
            if (FieldHelper.isEmpty(shoppingList.getRecipeUid()) && count != 2) {
               break countItems;
            }

            // The extra row is the delete row when ingredients exist and a uid is set, or the
            // empty row when there are no ingredients.
            count = itemCount + 1;
         } else {
            // With no list loaded, two rows are counted.
            count = 2;
         }

         itemCount = count;
      }

      count = itemCount;
      return count;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      resolveType: {
         UnifiedShoppingList shoppingList = this.presenter.getShoppingList();
         if (shoppingList != null) {
            if (position == 0) {
               viewType = 0;
               break resolveType;
            }

            if (position == 1) {
               viewType = 1;
               break resolveType;
            }

            // With no ingredients, every row after the title is the empty row, so no delete row
            // appears for that list.
            if (shoppingList.getIngredients().isEmpty()) {
               viewType = 4;
               break resolveType;
            }

            // Example: with 3 ingredients, positions 2, 3 and 4 are ingredient rows and position 5
            // is the delete row.
            if (position < shoppingList.getIngredients().size() + 2) {
               viewType = 3;
               break resolveType;
            }
         }

         // Reached for the row after the ingredients, and for every position while no list is
         // loaded.
         viewType = 2;
      }

      int result = viewType;
      return result;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      UnifiedShoppingList shoppingList = this.presenter.getShoppingList();
      if (shoppingList != null) {
         // Delete and empty holders take no data, so they are skipped. Ingredient rows start at
         // position 2, so position 4 binds ingredient 2.
         if (holder instanceof ShoppingListDetailTitleHolder) {
            ((ShoppingListDetailTitleHolder)holder).bind(shoppingList);
         } else if (holder instanceof ShoppingListDetailHeaderHolder) {
            ((ShoppingListDetailHeaderHolder)holder).bind(shoppingList);
         } else if (holder instanceof ShoppingListDetailIngredientHolder) {
            ((ShoppingListDetailIngredientHolder)holder).bind(shoppingList.getIngredients().get(position - 2));
         }
      }

   }
}
