/*
 * Feeds the settings rows to a RecyclerView and supplies sticky section headers for them. The
 * constructor copies the item list and injects the preferences, the content update service and the
 * event bus. Each new row holder receives the bus and the service, and each bind hands the
 * preferences to the holder so its radio button reflects the stored value. getHeaderId sorts every
 * row into one of three sections by item type, and onBindHeaderViewHolder turns that ID back into
 * a section title.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.service.api.ContentUpdateService;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListViewHolder> implements StickyRecyclerHeadersAdapter<SettingsListHeaderHolder> {
    private static final long HEADER_ID_UNITS = 0;
    private static final long HEADER_ID_LANGUAGE = 1;
    private static final long HEADER_ID_NOTIFICATIONS = 2;
    private final List<SettingsListItem> mItems = new ArrayList<>();
    @Inject
    KitchenPreferences mPrefs;

    @Inject
    ContentUpdateService mContentUpdateService;

    @Inject EventBus bus;

    public SettingsListAdapter(Context context, List<SettingsListItem> items) {
        mItems.addAll(items);
        // Injection runs in the constructor, so the injected fields are set before the
        // RecyclerView can ask for a holder.
        KitchenStoriesApp.get(context).createScopedModules(new BaseAdapterModule()).inject(this);
    }

    @Override public SettingsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_settings, parent, false);
        return new SettingsListViewHolder(root, bus, mContentUpdateService);
    }

    @Override public void onBindViewHolder(SettingsListViewHolder holder, int position) {
        SettingsListItem settingsItem = mItems.get(position);
        holder.bind(settingsItem, mPrefs);
    }

    @Override public int getItemCount() {
        return mItems.size();
    }

    /**
     * Unit rows map to 0, notification rows to 2, and every other row, language rows included, to
     * 1. With the fragment's item order, positions 0-1 give 2, positions 2-3 give 0, and position
     * 4 onward gives 1.
     */
    @Override public long getHeaderId(int position) {
        return mItems.get(position) instanceof SettingsListUnitItem ? HEADER_ID_UNITS : mItems.get(position) instanceof SettingsListNotificationItem ? HEADER_ID_NOTIFICATIONS : HEADER_ID_LANGUAGE;
    }

    @Override public boolean ignoreStickynessOnItem(int position) {
        return false;
    }

    @Override public SettingsListHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new SettingsListHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_settings_header, parent, false));
    }

    @Override public void onBindHeaderViewHolder(SettingsListHeaderHolder holder, int position) {
        // getHeaderId only returns 0, 1 or 2, so exactly one branch sets the title.
        long id = getHeaderId(position);
        if (id == HEADER_ID_UNITS) {
            holder.title.setText(R.string.settings_header_measurements);
        } else if (id == HEADER_ID_LANGUAGE) {
            holder.title.setText((R.string.settings_header_languages));
        } else if (id == HEADER_ID_NOTIFICATIONS) {
            holder.title.setText((R.string.settings_push_notification_title));
        }
    }
}
