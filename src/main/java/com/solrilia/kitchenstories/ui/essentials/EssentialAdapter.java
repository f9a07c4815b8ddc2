/*
 * Adapts a list of kitchen essentials for a RecyclerView with sticky section headers, one section
 * per item type. The constructor and setItems copy each Realm result into a plain EssentialItem
 * and rebuild two maps: type to header id, and header id to localized header text. getHeaderId and
 * onBindHeaderViewHolder read these maps by position. Clicks travel from EssentialHolder through
 * onItemClicked into selectItemInternal, which forwards the position to the
 * EssentialDetailCallback. In multipane mode it also marks that one item as selected.
 */
package com.solrilia.kitchenstories.ui.essentials;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class EssentialAdapter extends RecyclerView.Adapter<EssentialHolder>
        implements StickyRecyclerHeadersAdapter<EssentialHeaderHolder>, EssentialAdapterCallback {

    /**
     * Means no row has been selected yet, so the first click in multipane mode always goes
     * through.
     */
    private static final int SELECTION_NONE = -1;
    private final Context mContext;
    private final EssentialDetailCallback mCallback;
    private List<EssentialItem> mItems;
    private final DisplayImageOptions mOptions;
    // header ids are assigned per type in order of first appearance, starting at 1
    private Map<String, Long> mHeaders;
    /**
     * Keyed by the ids stored in mHeaders, so both maps must be rebuilt together.
     */
    private Map<Long, String> mHeadersLocalized;
    private final boolean isMultipaneMode;
    private int mCurrentSelectedPosition = SELECTION_NONE;

    public EssentialAdapter(@NonNull Context context, @NonNull RealmResults<KitchenEssential> items,
                            @NonNull EssentialDetailCallback callback, DisplayImageOptions options,
                            boolean isMultipaneMode) {
        mContext = context;
        mCallback = callback;
        this.isMultipaneMode = isMultipaneMode;
        mOptions = options;
        mItems = getAdapterItemsFromRealm(items);
        initHeaders(mItems);
        // Ids are adapter positions, so an id names a row slot rather than a particular essential.
        setHasStableIds(true);
    }

    @NonNull
    private List<EssentialItem> getAdapterItemsFromRealm(RealmResults<KitchenEssential> items) {
        final List<EssentialItem> ret = new ArrayList<>();
        for (KitchenEssential item : items) {
            ret.add(new EssentialItem(item.getTitle(), item.getType(), item.getImage()));
        }
        return ret;
    }

    private void initHeaders(@NonNull List<EssentialItem> items) {
        mHeaders = new HashMap<>();
        mHeadersLocalized = new HashMap<>();

        for (int i = 0; i < items.size(); i++) {
            EssentialItem currentItem = items.get(i);
            // Lower-casing with a fixed locale makes "Ingredients" and "ingredients" share one
            // header, whatever the device language.
            String name = currentItem.getType().toLowerCase(Locale.US);
            if (!mHeaders.keySet().contains(name)) {
                final String headerLocalized;
                // Only the two known types get their own labels; any other type falls back to the
                // category_all_label string. For the types "Ingredients", "utensils",
                // "ingredients" and "drinks", the ids come out as ingredients 1, utensils 2 and
                // drinks 3. Right after the put, the map size equals the new id, so the localized
                // map receives the same key.
                switch (name) {
                    case "ingredients":
                        headerLocalized = mContext.getString(R.string.ingredients);
                        break;
                    case "utensils":
                        headerLocalized = mContext.getString(R.string.kitchen_and_more);
                        break;
                    default:
                        headerLocalized = mContext.getString(R.string.category_all_label);
                        break;
                }
                // create a header id
                mHeaders.put(name, (long) mHeaders.size() + 1);
                // insert a localized string
                mHeadersLocalized.put((long) mHeaders.size(), headerLocalized);
            }
        }
    }

    @Override public EssentialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new EssentialHolder(v, this);
    }

    @Override public boolean ignoreStickynessOnItem(int position) {
        return false;
    }

    @Override public EssentialHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
        return new EssentialHeaderHolder(v);
    }

    public void setItems(@NonNull RealmResults<KitchenEssential> items) {
        mItems = getAdapterItemsFromRealm(items);
        initHeaders(mItems);
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(EssentialHolder holder, int position) {
        final EssentialItem essential = mItems.get(position);
        holder.bind(essential, mOptions);
    }

    @Override public void onBindHeaderViewHolder(EssentialHeaderHolder holder, int position) {
        final EssentialItem item = mItems.get(position);
        final Long headerID = mHeaders.get(item.getType().toLowerCase(Locale.US));
        final String headerString = mHeadersLocalized.get(headerID);
        holder.bind(headerString);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0 when the lower-cased type has no entry, a value no assigned id takes because ids
     * start at 1.
     */
    @Override public long getHeaderId(int position) {
        final String header = mItems.get(position).getType();
        final Long ret = mHeaders.get(header.toLowerCase(Locale.US));
        return ret == null ? 0 : ret;
    }

    @Override public int getItemCount() {
        return mItems.size();
    }

    @Override public void onItemClicked(int position) {
        selectItemInternal(position, true);
    }

    /**
     * Returns null for any position outside 0 to size - 1, including -1.
     */
    @Nullable
    public EssentialItem getItem(int position) {
        final EssentialItem ret;
        if (position >= 0 && position < mItems.size()) {
            ret = mItems.get(position);
        } else {
            ret = null;
        }
        return ret;
    }

    /**
     * In multipane mode, a repeated click on the already selected row is ignored when
     * checkIfAlreadySelected is true. In single-pane mode, or when called from selectItem, the
     * callback fires every time. The position is stored before the callback so that the next click
     * can be compared against it.
     */
    private void selectItemInternal(int position, boolean checkIfAlreadySelected) {
        if (!isMultipaneMode || !checkIfAlreadySelected || mCurrentSelectedPosition != position) {
            mCurrentSelectedPosition = position;
            mCallback.onEssentialsItemClicked(position);
            if (isMultipaneMode) {
                setSelected(position);
                notifyDataSetChanged();
            }
        }
    }

    public void selectItem(int position) {
        selectItemInternal(position, false);
    }

    /**
     * Sets the flag on exactly one item and clears it on the rest; with an out-of-range position,
     * every item ends up unselected.
     */
    private void setSelected(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            EssentialItem essentialsItem = mItems.get(i);
            essentialsItem.setSelected(i == position);
        }
        notifyDataSetChanged();
    }
}
