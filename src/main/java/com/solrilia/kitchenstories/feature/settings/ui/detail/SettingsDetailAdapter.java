/*
 * Feeds a settings detail list to a RecyclerView from the presenter, which supplies both the item
 * count and each item on every call, so the adapter keeps no copy of its own. Each item's class is
 * mapped to a view type number, that number picks a holder class, and binding hands the item back
 * to the matching holder.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.holder.HorizontalSeparatorHolder;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailHeaderItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailListItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailSeparatorItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailSubHeaderItem;

public final class SettingsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PresenterMethods presenter;

    public SettingsDetailAdapter(PresenterMethods presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are 1 for a sub-header, 2 for a header and 3 for a separator. Any other
        // number, including the 0 from getItemViewType, gets a detail item holder that shares the
        // presenter for click handling.
        if (viewType != 1) {
            if (viewType == 2) {
                return new SettingsDetailHeaderHolder(parent);
            }
            if (viewType != 3) {
                return new SettingsDetailItemHolder(parent, presenter);
            }
            return new HorizontalSeparatorHolder(parent);
        }
        return new SettingsDetailSubHeaderHolder(parent);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        SettingsDetailListItem settingsDetailListItem = presenter.getItem(position);
        if (settingsDetailListItem instanceof SettingsDetailSubHeaderItem) {
            return 1;
        }
        if (settingsDetailListItem instanceof SettingsDetailHeaderItem) {
            return 2;
        }
        // Null or unrecognised items fall through to 0, the detail row type. For example, a
        // SettingsDetailHeaderItem at position 0 yields 2, so it gets a
        // SettingsDetailHeaderHolder.
        return settingsDetailListItem instanceof SettingsDetailSeparatorItem ? 3 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsDetailListItem settingsDetailListItem = presenter.getItem(position);
        // A null item leaves the holder as it was. Separator holders are never bound, since no
        // branch below matches them.
        if (settingsDetailListItem != null) {
            if (holder instanceof SettingsDetailItemHolder) {
                ((SettingsDetailItemHolder) holder).bind(settingsDetailListItem);
            } else if (holder instanceof SettingsDetailSubHeaderHolder) {
                ((SettingsDetailSubHeaderHolder) holder).bind(settingsDetailListItem);
            } else if (holder instanceof SettingsDetailHeaderHolder) {
                ((SettingsDetailHeaderHolder) holder).bind(settingsDetailListItem);
            }
        }
    }
}
