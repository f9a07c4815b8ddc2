/*
 * Feeds the filter screen's RecyclerView a flat list of filter rows grouped under sticky headers.
 * init builds the list through createItems: fixed meal and ingredient tags, two seekbars seeded
 * from the presenter, then one row per recipe package, with checked flags taken from the
 * presenter. Each row's type field picks both its holder class and its bind path. Its header
 * string resource id serves as both the header id and the header text. Nothing is shown until init
 * runs, because the constructor leaves the list empty.
 */
package com.solrilia.kitchenstories.mvp.feed.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.mvp.feed.FeedContract;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> //
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @NonNull
    private final FeedContract.Presenter mPresenter;
    /**
     * The rows being shown: only init replaces its contents, and getItems hands out this same
     * instance.
     */
    private final ArrayList<FilterListItem.BaseAdapterItem> mItems = new ArrayList<>();

    /**
     * Adapter which creates the items which contain all tags and adjustable values which
     * can be applied
     *
     * @param presenter {@link FeedContract.Presenter} which will control the items
     */
    public FilterListAdapter(@NonNull FeedContract.Presenter presenter) {
        mPresenter = presenter;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id is its index in mItems.
        return position;
    }

    /**
     * Builds a fresh list in display order and adds each header's rows back to back, which the
     * sticky grouping by header id relies on.
     */
    private ArrayList<FilterListItem.BaseAdapterItem> createItems() {
        ArrayList<FilterListItem.BaseAdapterItem> createdItems = new ArrayList<>();

        //Add meal tags
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_breakfast, R.drawable.ic_fl_starter, "mealTags", "starter"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_dinner, R.drawable.ic_fl_main, "mealTags", "main"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_dessert, R.drawable.ic_fl_dessert, "mealTags", "dessert"));
        // The last meal tag is built without a divider to end its category; gluten-free below does
        // the same for ingredients.
        createdItems.add(new FilterListItem.CheckableItem(false, R.string.category_title, R.string.category_meal_time_snack, R.drawable.ic_fl_snack, "mealTags", "snack"));

        //Add ingredient tags
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_chicken, R.drawable.ic_fl_poultry, "ingredientTags", "poultry"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_beef, R.drawable.ic_fl_beef, "ingredientTags", "beef"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_pig, R.drawable.ic_fl_pork, "ingredientTags", "pork"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_fish, R.drawable.ic_fl_seafood, "ingredientTags", "seafood"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_veggy, R.drawable.ic_fl_vegetarian, "ingredientTags", "vegetarian"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_vegan, R.drawable.ic_fl_vegan, "ingredientTags", "vegan"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_lacfree, R.drawable.ic_fl_lactose_free, "ingredientTags", "lactose-free"));
        createdItems.add(new FilterListItem.CheckableItem(false, R.string.category_ingredient, R.string.category_meal_ingredient_glutenfree, R.drawable.ic_fl_gluten_free, "ingredientTags", "gluten-free"));

        //Add calories
        createdItems.add(new FilterListItem.SeekbarItem(R.string.category_calories, "ingredientsCalories", String.valueOf(mPresenter.getFilterCalories())));

        //Add duration
        createdItems.add(new FilterListItem.SeekbarItem(R.string.category_duration, "timePreparation", String.valueOf(mPresenter.getFilterDuration())));

        //Add RecipePackages
        RealmResults<RecipePackage> all = mPresenter.getRecipePackages();
        // Packages are ordered by their "sort" field before the loop, so the list follows that
        // order.
        all.sort("sort", false);
        int size = all.size();

        for (int i = 0; i < size; i++) {
            RecipePackage rcpPckg = all.get(i);

            // Every package but the last gets a divider. With 3 packages, i = 0 and 1 give
            // LOADABLE_ITEM and i = 2 gives LOADABLE_ITEM_NO_DIVIDER; with none the loop does not
            // run.
            FilterListItem.LoadableItem item = new FilterListItem.LoadableItem(i != size - 1, R.string.category_recipe_package, rcpPckg.getTitle(), rcpPckg.getGrayBadgeImage(), "packageUid", rcpPckg.getUid());
            createdItems.add(item);
        }

        // Only checkable and loadable rows get a checked state here, asked by value alone; the two
        // seekbar rows already hold the presenter's calorie and duration numbers as strings.
        for (FilterListItem.BaseAdapterItem item : createdItems) {
            if (item instanceof FilterListItem.CheckableItem) {
                ((FilterListItem.CheckableItem) item).isChecked = mPresenter.isFilterActive(((FilterListItem.CheckableItem) item).value);
            } else if (item instanceof FilterListItem.LoadableItem) {
                ((FilterListItem.LoadableItem) item).isChecked = mPresenter.isFilterActive(((FilterListItem.LoadableItem) item).value);
            }
        }

        return createdItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case FilterListItem.CHECKABLE_ITEM:
                holder = new FilterListHolder.CheckableItemHolder(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            case FilterListItem.LOADABLE_ITEM:
                // Loadable rows reuse the checkable layout, and the LoadableItemHolder binder
                // looks up the same three view ids.
                holder = new FilterListHolder.LoadableItemHolder(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            case FilterListItem.SEEKBAR_ITEM:
                holder = new FilterListHolder.SeekbarItemHolder(inflater.inflate(R.layout.list_item_filter_seekbar, parent, false), mPresenter);
                break;
            case FilterListItem.CHECKABLE_ITEM_NO_DIVIDER:
                holder = new FilterListHolder.CheckableItemHolderWithoutDivider(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            case FilterListItem.LOADABLE_ITEM_NO_DIVIDER:
                holder = new FilterListHolder.LoadableItemHolderNoDivider(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            // Any type other than the five constants fails at once instead of returning a null
            // holder.
            default: {
                throw new IllegalArgumentException("viewType not supported");
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        FilterListItem.BaseAdapterItem item = mItems.get(position);

        switch (type) {
            // The no-divider holders extend the matching base holders, so both types share one
            // cast and one bind.
            case FilterListItem.CHECKABLE_ITEM_NO_DIVIDER:
            case FilterListItem.CHECKABLE_ITEM:
                FilterListHolder.CheckableItemHolder checkableItemHolder = (FilterListHolder.CheckableItemHolder) holder;
                checkableItemHolder.bind((FilterListItem.CheckableItem) item);
                break;
            case FilterListItem.LOADABLE_ITEM_NO_DIVIDER:
            case FilterListItem.LOADABLE_ITEM:
                FilterListHolder.LoadableItemHolder loadableItemHolder = (FilterListHolder.LoadableItemHolder) holder;
                loadableItemHolder.bind((FilterListItem.LoadableItem) item);
                break;
            case FilterListItem.SEEKBAR_ITEM:
                FilterListHolder.SeekbarItemHolder seekbarItemHolder = (FilterListHolder.SeekbarItemHolder) holder;
                seekbarItemHolder.bind((FilterListItem.SeekbarItem) item);
                break;
            default: {
                throw new IllegalArgumentException("viewType not supported");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before init; after init there are at least the 14 fixed rows (4 meal, 8
        // ingredient, 2 seekbar).
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so it must match a case in onCreateViewHolder and
        // onBindViewHolder.
        return mItems.get(position).type;
    }

    @Override
    public long getHeaderId(int position) {
        // A string resource id becomes the header id, so every ingredient row returns
        // R.string.category_ingredient and sits under one header.
        return mItems.get(position).headerStringResourceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new FilterListHolder.HeaderViewHolder(inflater.inflate(R.layout.list_item_filter_header, parent, false));
    }

    /**
     * setText with an int treats it as a string resource id, so the header shows the localized
     * category title of the row at that position.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ((FilterListHolder.HeaderViewHolder) viewholder).title.setText(mItems.get(position).headerStringResourceId);
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass notifyDataSetChanged.
     */
    public ArrayList<FilterListItem.BaseAdapterItem> getItems() {
        return mItems;
    }

    /**
     * Rebuilds every row from the presenter's current state. Clearing first keeps repeated calls
     * from appending duplicates, and notifyDataSetChanged redraws all rows and headers.
     */
    public void init() {
        this.mItems.clear();
        this.mItems.addAll(createItems());
        this.notifyDataSetChanged();
    }
}
