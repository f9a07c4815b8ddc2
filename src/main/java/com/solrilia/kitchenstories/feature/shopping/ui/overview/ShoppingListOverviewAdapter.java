/*
 * A RecyclerView adapter for the shopping list overview that reads its item count and data from
 * the presenter on every call. It has two view types: type 1, the aggregated row, appears only at
 * position 0 when the presenter reports extra lists; every other position is type 0, an ordinary
 * row. onBindViewHolder picks the list at the bound position and hands it to whichever holder
 * class was created for that type.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.overview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.shopping.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;

import java.util.List;

public final class ShoppingListOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PresenterMethods presenter;

    public ShoppingListOverviewAdapter(PresenterMethods presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 produces an ordinary ShoppingListItemHolder.
        return viewType == 1 ? new ShoppingListAggregatedItemHolder(this.presenter, parent) : new ShoppingListItemHolder(this.presenter, parent);
    }

    @Override
    public int getItemCount() {
        // The count comes from getListCount(), not from the size of getShoppingLists(), so the two
        // must agree.
        return this.presenter.getListCount();
    }

    @Override
    public int getItemViewType(int position) {
        // When hasExtraLists() is true, position 0 is type 1 and position 1 is type 0. When it is
        // false, every position is type 0.
        return (position == 0 && this.presenter.hasExtraLists()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<MiniUnifiedShoppingList> shoppingLists = this.presenter.getShoppingLists();
        MiniUnifiedShoppingList miniUnifiedShoppingList = null;
        // A null list or null entry leaves the holder unbound; get(position) expects the list to hold at
        // least getListCount() entries.
        if (shoppingLists != null) {
            miniUnifiedShoppingList = shoppingLists.get(position);
        }
        if (miniUnifiedShoppingList == null) {
            return;
        }
        // The aggregated holder gets no position because its click always selects 0. Ordinary rows
        // receive the position that their click later passes back.
        if (holder instanceof ShoppingListAggregatedItemHolder) {
            ((ShoppingListAggregatedItemHolder) holder).bind(miniUnifiedShoppingList);
        } else if (holder instanceof ShoppingListItemHolder) {
            ((ShoppingListItemHolder) holder).bind(miniUnifiedShoppingList, position);
        }
    }
}
