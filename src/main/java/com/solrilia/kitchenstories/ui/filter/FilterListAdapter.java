/*
 * Builds the filter screen's list of rows and ties it to a FilterModel that both seeds the rows
 * and receives every change. init reads recipe packages from a Realm, and createItems assembles
 * the meal-tag, ingredient-tag, calorie, duration and package rows, taking each row's checked
 * state or slider value from the filter. The RecyclerView then asks for holders by each item's
 * type code. Holders report taps and slider moves back through the PropertyChangeListener methods,
 * which write into the same FilterModel and post tracking events for toggles. Sticky section
 * headers come from each item's header string resource id.
 */
package com.solrilia.kitchenstories.ui.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.FilterConstants;
import com.solrilia.kitchenstories.model.realm.FilterModel;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Acts as the change listener for its own holders, so every row edit lands in mFilter.
 */
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, FilterListHolder.PropertyChangeListener {

    /**
     * Filled only by init. The field is final, so a rebuild clears and refills this list in place
     * rather than replacing it.
     */
    private final ArrayList<FilterListItem.BaseAdapterItem> mItems = new ArrayList<>();
    /**
     * Read once per init for initial checked and slider values, and written on every user change.
     */
    @NonNull
    private final FilterModel mFilter;

    public FilterListAdapter(@NonNull FilterModel filter) {
        mFilter = filter;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged. Here the id is
        // simply the position (see getItemId).
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a given id keeps pointing at the same row only while
        // the list keeps its order.
        return position;
    }

    /**
     * Order matters here: rows sharing a header resource must be contiguous for the sticky headers
     * to group them. With N packages the result has 14 + N rows: positions 0-3 are meal times,
     * 4-11 ingredients, 12 calories, 13 duration, and 14 onward packages.
     */
    private ArrayList<FilterListItem.BaseAdapterItem> createItems(Realm realm) {
        ArrayList<FilterListItem.BaseAdapterItem> createdItems = new ArrayList<>();
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_breakfast, R.drawable.ic_fl_starter, "mealTags", "starter"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_dinner, R.drawable.ic_fl_main, "mealTags", "main"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_dessert, R.drawable.ic_fl_dessert, "mealTags", "dessert"));
        // The last row of each section is switched to the no-divider type, which makes
        // onCreateViewHolder pick a different holder class.
        FilterListItem.CheckableItem snack = new FilterListItem.CheckableItem(R.string.category_title, R.string.category_meal_time_snack, R.drawable.ic_fl_snack, "mealTags", "snack");
        snack.setHasNoDivider(true);
        createdItems.add(snack);
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_chicken, R.drawable.ic_fl_poultry, "ingredientTags", "poultry"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_beef, R.drawable.ic_fl_beef, "ingredientTags", "beef"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_pig, R.drawable.ic_fl_pork, "ingredientTags", "pork"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_fish, R.drawable.ic_fl_seafood, "ingredientTags", "seafood"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_veggy, R.drawable.ic_fl_vegetarian, "ingredientTags", "vegetarian"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_vegan, R.drawable.ic_fl_vegan, "ingredientTags", "vegan"));
        createdItems.add(new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_lacfree, R.drawable.ic_fl_lactose_free, "ingredientTags", "lactose-free"));
        FilterListItem.CheckableItem glutenfree = new FilterListItem.CheckableItem(R.string.category_ingredient, R.string.category_meal_ingredient_glutenfree, R.drawable.ic_fl_gluten_free, "ingredientTags", "gluten-free");
        glutenfree.setHasNoDivider(true);
        createdItems.add(glutenfree);
        // Slider values are carried as strings of the filter's current numbers. The holder parses
        // them back and uses 0 if parsing fails.
        createdItems.add(new FilterListItem.SeekbarItem(R.string.category_calories, "ingredientsCalories", String.valueOf(mFilter.getCalories())));
        createdItems.add(new FilterListItem.SeekbarItem(R.string.category_duration, "timePreparation", String.valueOf(mFilter.getDuration())));
        // Packages come from the Realm passed to init, so that Realm must be usable during this
        // call.
        RealmResults<RecipePackage> packages = realm.where(RecipePackage.class).findAll();
        packages.sort("sort", false);
        // Only the final package row loses its divider. With no packages the loop adds nothing.
        for (int i = 0; i < packages.size(); i++) {
            RecipePackage rcpPckg = packages.get(i);
            FilterListItem.LoadableItem loadableItem = new FilterListItem.LoadableItem(R.string.category_recipe_package, rcpPckg.getTitle(), rcpPckg.getGrayBadgeImage(), "packageUid", rcpPckg.getUid());
            if(i == packages.size()-1) {
                loadableItem.setHasNoDivider(true);
            }
            createdItems.add(loadableItem);
        }
        // Checked state is looked up by the item's value (a tag or package uid), not by its
        // property name; for example, the breakfast row asks mFilter.isChecked("starter"). Slider
        // rows are skipped because their values were set above.
        for (FilterListItem.BaseAdapterItem item : createdItems) {
            if (item instanceof FilterListItem.CheckableItem) {
                ((FilterListItem.CheckableItem) item).isChecked = mFilter.isChecked(((FilterListItem.CheckableItem) item).value);
            } else if (item instanceof FilterListItem.LoadableItem) {
                ((FilterListItem.LoadableItem) item).isChecked = mFilter.isChecked(((FilterListItem.LoadableItem) item).value);
            }
        }
        return createdItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checkable and loadable rows, with or without a divider, inflate the same layout; only
        // the holder class differs.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder viewHolder;
        // Each FilterListItem type code maps to one holder, and an unknown code throws. A new item
        // type therefore needs a case here and in onBindViewHolder.
        switch (viewType) {
            case FilterListItem.CHECKABLE_ITEM:
                viewHolder = new FilterListHolder.CheckableItemHolder(layoutInflater.inflate(R.layout.list_item_filter_checkable, parent, false), this);
                break;
            case FilterListItem.LOADABLE_ITEM:
                viewHolder = new FilterListHolder.LoadableItemHolder(layoutInflater.inflate(R.layout.list_item_filter_checkable, parent, false), this);
                break;
            case FilterListItem.SEEKBAR_ITEM:
                viewHolder = new FilterListHolder.SeekbarItemHolder(layoutInflater.inflate(R.layout.list_item_filter_seekbar, parent, false), this);
                break;
            case FilterListItem.CHECKABLE_ITEM_NO_DIVIDER:
                viewHolder = new FilterListHolder.CheckableItemHolderWithoutDivider(layoutInflater.inflate(R.layout.list_item_filter_checkable, parent, false), this);
                break;
            case FilterListItem.LOADABLE_ITEM_NO_DIVIDER:
                viewHolder = new FilterListHolder.LoadableItemHolderNoDivider(layoutInflater.inflate(R.layout.list_item_filter_checkable, parent, false), this);
                break;
            default:
                throw new IllegalArgumentException("viewType not supported");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below work for both codes of a kind because the no-divider holders subclass
        // the divider holders.
        int type = getItemViewType(position);
        switch (type) {
            case FilterListItem.LOADABLE_ITEM:
            case FilterListItem.LOADABLE_ITEM_NO_DIVIDER:
                bindLoadableItem((FilterListHolder.LoadableItemHolder) holder, position);
                break;
            case FilterListItem.SEEKBAR_ITEM:
                bindSeekbarItem((FilterListHolder.SeekbarItemHolder) holder, position);
                break;
            case FilterListItem.CHECKABLE_ITEM:
            case FilterListItem.CHECKABLE_ITEM_NO_DIVIDER:
                bindCheckableItem((FilterListHolder.CheckableItemHolder) holder, position);
                break;
            default:
                throw new IllegalArgumentException("viewType not supported");
        }
    }

    private void bindLoadableItem(FilterListHolder.LoadableItemHolder holder, int position) {
        FilterListItem.LoadableItem item = (FilterListItem.LoadableItem) mItems.get(position);
        holder.bind(item);
    }

    private void bindSeekbarItem(FilterListHolder.SeekbarItemHolder holder, int position) {
        FilterListItem.SeekbarItem item = (FilterListItem.SeekbarItem) mItems.get(position);
        holder.bind(item);
    }

    private void bindCheckableItem(FilterListHolder.CheckableItemHolder holder, int position) {
        FilterListItem.CheckableItem item = (FilterListItem.CheckableItem) mItems.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        // Returns zero until init has run.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).type;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the header string resource id, so consecutive rows with the same
        // section title share one sticky header.
        return mItems.get(position).headerStringResourceId;
    }

    /**
     * Every row takes part in sticky header behaviour.
     */
    @Override public boolean ignoreStickynessOnItem(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new FilterListHolder.HeaderViewHolder(layoutInflater.inflate(R.layout.list_item_filter_header, parent, false));
    }

    /**
     * The header text uses the same resource id as getHeaderId, so id and label always agree.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FilterListHolder.HeaderViewHolder) holder).title.setText(mItems.get(position).headerStringResourceId);
    }

    @Override
    public void onValueToggled(String property, boolean newValue) {
        mFilter.setValue(property, newValue);
        String action;
        // The tracking action is chosen by list membership: meal tags first, then ingredient tags.
        // Anything else, including every package uid, is tracked as a package toggle.
        if (FilterConstants.TRACKING_LIST_MEAL_TAGS.contains(property)) {
            action = "BUTTON_FILTER_OPTION_CATEGORY";
        } else if (FilterConstants.TRACKING_LIST_INGREDIENT_TAGS.contains(property)) {
            action = "BUTTON_FILTER_OPTION_INGREDIENT";
        } else {
            action = "BUTTON_FILTER_OPTION_PACKAGE";
        }
        TrackEvent.event(action).add("item", property).post();
    }

    @Override
    public void onCaloriesChanged(String property, int newValue) {
        // Slider progress is written to the filter on every change, not only when the drag ends.
        mFilter.setValue(property, newValue);
    }

    @Override
    public void onDurationChanged(String property, int newValue) {
        mFilter.setValue(property, newValue);
    }

    /**
     * Returns the backing list itself. The items in it are the same objects whose isChecked and
     * value fields the holders edit in place.
     */
    public ArrayList<FilterListItem.BaseAdapterItem> getItems() {
        return mItems;
    }

    /**
     * Must run before any rows appear. Calling it again discards the current items and rereads
     * checked state and slider values from mFilter and packages from the Realm.
     */
    public void init(Realm realm) {
        mItems.clear();
        mItems.addAll(createItems(realm));
        // A full refresh is used because the whole list, and with it every position-based id, may
        // change.
        notifyDataSetChanged();
    }

}
