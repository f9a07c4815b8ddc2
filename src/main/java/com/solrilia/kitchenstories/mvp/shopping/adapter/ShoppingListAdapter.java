/*
 * Keeps its own list of shopping lists, filled by the constructor and replaced by setItems, so
 * later changes to the caller's list do not reach the adapter. Every tap goes through selectItem.
 * It records the position, reports it to the callback and, only in multipane mode, rebinds all
 * rows so the marked row follows the selection.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingDetailsCallback;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping lists (the aggregated list of all recipes first, then one per recipe); a tap selects a
 * list and tells the callback, and in multipane mode the selected row is marked.
 */
public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListHolder> {
    private final List<MiniUnifiedShoppingList> mShoppingLists = new ArrayList<>();
    private final ShoppingDetailsCallback mCallback;
    private final boolean mIsMultipaneMode;
    /**
     * Starts at NO_POSITION, so no row is marked before the first tap.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public ShoppingListAdapter(List<MiniUnifiedShoppingList> items, ShoppingDetailsCallback callback, boolean isMultipaneMode) {
        mCallback = callback;
        mIsMultipaneMode = isMultipaneMode;
        mShoppingLists.addAll(items);
    }

    public void setItems(List<MiniUnifiedShoppingList> items) {
        mShoppingLists.clear();
        mShoppingLists.addAll(items);
        notifyDataSetChanged();
    }

    public MiniUnifiedShoppingList getItem(int position) {
        return mShoppingLists.get(position);
    }

    /** Positions outside the list are ignored. */
    public boolean removeItem(int position) {
        // With three lists, position 3 or -1 returns false and leaves the list and the rows
        // untouched.
        if (position >= 0 && position < mShoppingLists.size()) {
            mShoppingLists.remove(position);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public void selectItem(int position) {
        // The position is stored before the callback runs. Outside multipane mode there is no
        // rebind, because rows show no selection there.
        mSelectedPosition = position;
        mCallback.onItemClicked(position);
        if (mIsMultipaneMode) {
            notifyDataSetChanged();
        }
    }

    @Override
    public ShoppingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShoppingListHolder holder, int position) {
        MiniUnifiedShoppingList list = mShoppingLists.get(position);
        // Set on every bind, since a recycled holder may still carry the selected state of another
        // row.
        holder.itemView.setSelected(mIsMultipaneMode && position == mSelectedPosition);
        // The position is read when the click happens, not taken from this bind, so it follows the
        // holder after later changes.
        holder.itemView.setOnClickListener(v -> selectItem(holder.getAdapterPosition()));
        // For the aggregated list, the recipe count picks the plural form and fills it in; every
        // other list shows its own title.
        holder.title.setText(list.isAggregated()
                ? holder.itemView.getResources().getQuantityString(R.plurals.shopping_list_recipe_count, list.getNumberOfRecipes(), list.getNumberOfRecipes())
                : list.getTitle());
        // A row without an image url has its image reset, so a recycled holder drops the picture
        // of its previous list.
        if (list.getImageUrl() != null) {
            ImageLoaderWrapper.loadIfUrlChanged(list.getImageUrl(), holder.image);
        } else {
            ImageLoaderWrapper.reset(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return mShoppingLists.size();
    }

    static class ShoppingListHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ShoppingListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.list_item_icon);
            title = itemView.findViewById(R.id.list_item_title);
        }
    }
}
