/*
 * Feeds shopping list summaries into a RecyclerView with two row kinds. Aggregated summaries get a
 * row with four icons and a recipe count, and the others get one icon and a title. A tap finds its
 * holder through the row's tag and goes to selectItemInternal. That method tells the callback the
 * position and, in multipane mode, marks only that summary as selected and redraws. The selection
 * flag lives on the summaries themselves and is read back in onBindViewHolder.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingListHolder> implements View.OnClickListener {
    private static final int SELECTION_NONE = -1;

    /**
     * The caller's items are copied into this list rather than kept. Later changes to the caller's
     * list don't reach the adapter until setItems is called.
     */
    private final List<MiniUnifiedShoppingList> mShoppingLists = new ArrayList<>();
    private final DisplayImageOptions mOptions;
    private final ShoppingDetailsCallback mCallback;
    private final boolean isMultipaneMode;

    /**
     * Last position passed to the callback, or -1 before any.
     */
    private int mCurrentSelectedPosition = SELECTION_NONE;

    public ShoppingListAdapter(final List<MiniUnifiedShoppingList> items, final ShoppingDetailsCallback clickCallback, final DisplayImageOptions options, final boolean isMultipaneMode) {
        super();

        mOptions = options;
        mCallback = clickCallback;
        this.isMultipaneMode = isMultipaneMode;
        setHasStableIds(true);
        updateItems(items);
    }

    private void updateItems(final List<MiniUnifiedShoppingList> items) {
        mShoppingLists.clear();
        mShoppingLists.addAll(items);
    }

    public void setItems(final List<MiniUnifiedShoppingList> items) {
        updateItems(items);
        notifyDataSetChanged();
    }

    public MiniUnifiedShoppingList getItem(int position) {
        return mShoppingLists.get(position);
    }

    public boolean removeItem(int position) {
        // Positions outside 0..size-1 are ignored and leave the list unchanged.
        if(mShoppingLists.size() > position && position >= 0) {
            // remove list
            mShoppingLists.remove(position);

            notifyDataSetChanged();
        }

        return true;
    }

    public void selectItem(final int position) {
        selectItemInternal(position, false);
    }

    private void selectItemInternal(final int position, boolean checkIfAlreadySelected) {
        // only select list if not already selected (for multipane mode)
        if(!isMultipaneMode || !checkIfAlreadySelected || mCurrentSelectedPosition != position) {
            mCurrentSelectedPosition = position;
            mCallback.onItemClicked(position);

            if(isMultipaneMode) {
                // update and refresh list (selecting only one)
                setSelected(position);
                notifyDataSetChanged();
            }
        }
    }

    // only called in multipane mode
    private void setSelected(final int position) {
        // set all to false, except at position
        for (int i = 0; i < mShoppingLists.size(); i++) {
            MiniUnifiedShoppingList miniUnifiedShoppingList = mShoppingLists.get(i);
            // For example, with 3 items and position 1 the flags become false, true, false. A
            // position out of range clears them all.
            miniUnifiedShoppingList.setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the row position itself.
        return position;
    }

    @Override
    public ShoppingListHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Context context = parent.getContext();
        // getItemViewType returns type 0 for aggregated items, which picks the four-icon layout
        // and AggregatedShoppingListHolder. Any other type gets the plain row.
        boolean isAggregation = viewType == 0;
        View view = LayoutInflater.from(context).inflate(isAggregation ? R.layout.list_item_shopping_list_aggregated : R.layout.list_item, parent, false);
        view.setOnClickListener(this);
        return isAggregation ? new AggregatedShoppingListHolder(view) : new ShoppingListHolder(view);
    }

    @Override
    public void onClick(final View v) {
        // The tag is set to the holder in onBindViewHolder, which is what lets a click find it
        // here.
        ShoppingListHolder holder = (ShoppingListHolder) v.getTag();
        selectItemInternal(holder.getLayoutPosition(), true);
    }

    @Override
    public void onBindViewHolder(final ShoppingListHolder holder, final int position) {
        MiniUnifiedShoppingList shoppingItem = mShoppingLists.get(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(holder);
        holder.title.setSelected(shoppingItem.isSelected());

        // The cast holds because getItemViewType uses the same isAggregated flag, so aggregated
        // items always get an AggregatedShoppingListHolder.
        if (shoppingItem.isAggregated()) {
            bindAggregatedShoppingList((AggregatedShoppingListHolder)holder, shoppingItem);
        } else {
            bindShoppingList(holder, shoppingItem);
        }
    }

    private void bindAggregatedShoppingList(final AggregatedShoppingListHolder holder, final MiniUnifiedShoppingList shoppingItem) {
        holder.dummyTitle.setSelected(shoppingItem.isSelected());

        int counter = shoppingItem.getCounter();
        // The recipe count is passed as both the plural quantity and the format argument.
        holder.title.setText(holder.itemView.getResources().getQuantityString(R.plurals.shopping_list_recipe_count, counter, counter));

        int imageUrlCount = shoppingItem.getImageUrlCount();
        // Icons beyond the URL count are reset instead of loaded. For example, a count of 2 loads
        // two icons and resets the other two, so a reused row shows none of its old images.
        loadImage(holder.image, shoppingItem.getImageUrl(0), imageUrlCount > 0);
        loadImage(holder.image2, shoppingItem.getImageUrl(1), imageUrlCount > 1);
        loadImage(holder.image3, shoppingItem.getImageUrl(2), imageUrlCount > 2);
        loadImage(holder.image4, shoppingItem.getImageUrl(3), imageUrlCount > 3);
    }

    private void bindShoppingList(final ShoppingListHolder holder, final MiniUnifiedShoppingList shoppingItem) {
        holder.title.setText(shoppingItem.getTitle());

        String imageUrl = shoppingItem.getImageUrl();
        // A positive default image, or an empty URL, picks a bundled grid image. The index is
        // clamped to 1..DEFAULT_RECIPE_IMAGES.length and then made zero-based, so 0 becomes index
        // 0.
        if(TextUtils.isEmpty(imageUrl) || shoppingItem.getDefaultImage() > 0) {
            int usedDefaultImage = Math.min(Math.max(1, shoppingItem.getDefaultImage()), Constants.DEFAULT_RECIPE_IMAGES.length) - 1;
            ImageLoaderWrapper.loadIfUrlChanged(Constants.DEFAULT_RECIPE_GRID_IMAGES[usedDefaultImage], holder.image);
        } else {
            loadImage(holder.image, imageUrl, true);
        }
    }

    private void loadImage(ImageView image, String imageUrl, boolean isLoadUrl) {
        if (isLoadUrl) {
            ImageLoaderWrapper.smartLoadIfUrlChanged(imageUrl, mOptions, image, "icon", "portrait");
        } else {
            ImageLoaderWrapper.reset(image);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // we have two different view types in here
        return getItem(position).isAggregated() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mShoppingLists.size();
    }

    public static class ShoppingListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.list_item_icon) ImageView image;
        @Bind(R.id.list_item_title) TextView title;

        public ShoppingListHolder(final View itemView) {
            super(itemView);
            // This one call fills image and title for both holder kinds. For an aggregated holder
            // it also fills the subclass's extra fields, through that class's binder.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AggregatedShoppingListHolder extends ShoppingListHolder {
        @Bind(R.id.list_item_icon_2) ImageView image2;
        @Bind(R.id.list_item_icon_3) ImageView image3;
        @Bind(R.id.list_item_icon_4) ImageView image4;
        @Bind(R.id.list_item_title_dummy) TextView dummyTitle;

        public AggregatedShoppingListHolder(final View itemView) {
            super(itemView);
        }
    }
}
