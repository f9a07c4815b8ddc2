/*
 * Backs a sticky-header filter list with a flat list of rows, each carrying a view type and a
 * header string resource. Subclasses supply the rows through createItems, usually built with the
 * add helpers. init rebuilds the list, sets each filter row's checked state from the presenter,
 * and refreshes the view. The view type picks the holder and the layout: 1 and 2 are checkable, 6
 * and 8 selectable, 10 expandable and 9 a space. Rows that share a header resource id fall under
 * one sticky header.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public abstract class BaseFilterListAdapter<T extends FilterContract.FilterPresenter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Every holder this adapter creates gets this presenter, so all row clicks report to the same
     * object.
     */
    protected final T mPresenter;
    /**
     * Final and reused: init clears and refills it instead of replacing it, so a list returned by
     * getItems stays the live one.
     */
    protected final ArrayList<FilterListItem.BaseAdapterItem> mItems = new ArrayList<>();

    public BaseFilterListAdapter(T presenter) {
        mPresenter = presenter;
        // Ids equal positions (see getItemId), so an id identifies a slot, not a particular row.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case 1: // checkable item
                holder = new FilterListHolder.CheckableItemHolder(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            case 2: // checkable item without divider
                holder = new FilterListHolder.CheckableItemHolderWithoutDivider(inflater.inflate(R.layout.list_item_filter_checkable, parent, false), mPresenter);
                break;
            case 10: // expandable item
                holder = new FilterItemExpandableHolder(inflater.inflate(R.layout.list_item_filter_expandable, parent, false), mPresenter);
                break;
            case 6: // selectable item
                holder = new FilterItemSelectableHolder(inflater.inflate(R.layout.list_item_filter_selectable, parent, false), mPresenter);
                break;
            case 8: // selectable text item
                holder = new FilterItemSelectableHolder(inflater.inflate(R.layout.list_item_filter_text_selectable, parent, false), mPresenter);
                break;
            case 9: // space
                holder = new BaseViewHolder(inflater.inflate(R.layout.list_item_filter_space, parent, false));
                break;
            // Types not listed here throw, so createItems may emit only 1, 2, 6, 8, 9 and 10.
            default:
                throw new IllegalArgumentException("viewType not supported");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type decides the cast, so an item's class must match its type. Types 1 and 2 need
        // CheckableItem, 6 and 8 need FilterItemSelectable, and 10 needs FilterItemExpandable; a
        // mismatch throws ClassCastException.
        int type = getItemViewType(position);
        FilterListItem.BaseAdapterItem item = mItems.get(position);
        switch (type) {
            case 1:
            case 2:
                FilterListHolder.CheckableItemHolder fHolder = (FilterListHolder.CheckableItemHolder) holder;
                fHolder.bind((FilterListItem.CheckableItem) item);
                break;
            case 6:
            case 8:
                FilterItemSelectableHolder uHolder = (FilterItemSelectableHolder) holder;
                uHolder.bind((FilterItemSelectable) item);
                break;
            case 10:
                FilterItemExpandableHolder expandableHolder = (FilterItemExpandableHolder) holder;
                expandableHolder.bind((FilterItemExpandable) item);
                break;
            case 9:
                // Space rows have nothing to bind.
                break;
            default:
                throw new IllegalArgumentException("viewType not supported");
        }
    }

    //Allows to ignore the header stickyness
    @Override
    public boolean ignoreStickynessOnItem(int pos) {
        return false;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).type;
    }

    @Override
    public long getHeaderId(int position) {
        // Out-of-range positions get -1 instead of throwing. Otherwise the header's string
        // resource id doubles as the header id, so rows under the same header share one id.
        if (position < 0 || position >= mItems.size()) {
            return -1;
        }
        return mItems.get(position).headerStringResourceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every position uses the same header layout; onBindHeaderViewHolder fills in its title.
        return new FilterListHolder.HeaderViewHolder(inflater.inflate(R.layout.list_item_filter_header_deprecated, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterListHolder.HeaderViewHolder fHolder = (FilterListHolder.HeaderViewHolder) holder;
        // The title is set from the row's header resource id, which must therefore be a valid
        // string resource.
        fHolder.title.setText(mItems.get(position).headerStringResourceId);
    }

    public ArrayList<FilterListItem.BaseAdapterItem> getItems() {
        return mItems;
    }

    public void init() {
        // Clearing first makes init safe to call again. Checked state is set before the notify, so
        // rebound rows show it.
        mItems.clear();
        mItems.addAll(createItems());
        checkItems(mItems);
        try {
            notifyDataSetChanged();

        } catch (Throwable throwable) {
            // Silently fail.
        }
    }

    /**
     * Only FilterItem rows get a checked state; it is true exactly when the presenter reports that
     * row's value as active.
     */
    private void checkItems(ArrayList<FilterListItem.BaseAdapterItem> items) {
        for (FilterListItem.BaseAdapterItem item : items) {
            if (item instanceof FilterListItem.FilterItem) {
                ((FilterListItem.FilterItem) item).mIsChecked = mPresenter.isFilterItemActive(((FilterListItem.FilterItem) item).mValue);
            }
        }
    }

    /** Adds a checkable row (type 1) under the header. */
    protected void add(ArrayList<FilterListItem.BaseAdapterItem> items, int headerResourceId, int stringResource, int drawableResource, String value) {
        add(items, true, headerResourceId, stringResource, drawableResource, value);
    }

    /** Adds a checkable row under the header, without its divider (type 2) unless withDivider. */
    protected void add(ArrayList<FilterListItem.BaseAdapterItem> items, boolean withDivider, int headerResourceId, int stringResource, int drawableResource, String value) {
        items.add(new FilterListItem.CheckableItem(withDivider ? 1 : 2, headerResourceId, stringResource, drawableResource, value));
    }

    /**
     * init calls this on every rebuild, and the order of the returned list is the display order.
     */
    protected abstract ArrayList<FilterListItem.BaseAdapterItem> createItems();
}
