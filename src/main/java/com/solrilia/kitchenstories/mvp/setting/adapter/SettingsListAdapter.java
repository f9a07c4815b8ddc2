/*
 * Shows the presenter's settings rows in a RecyclerView with sticky section headers. The row list
 * is fetched once in the constructor and kept, while checked states are read from the presenter
 * each time a row is bound. getItemViewType splits rows into sub-headers (type 1) and selectable
 * rows (type 0), and onCreateViewHolder and onBindViewHolder follow that split. getHeaderId maps
 * each row to a section, and onBindHeaderViewHolder turns the section id into a title.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.setting.SettingsListContract;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter<SettingsListHeaderHolder> {

    private final List<SettingsListItem> mItems;
    private SettingsListContract.Presenter mPresenter;

    public SettingsListAdapter(SettingsListContract.Presenter presenter) {
        mPresenter = presenter;
        // Fetched once: later preference values still show because holders read them at bind time,
        // but the set and order of rows stay fixed.
        mItems = mPresenter.getSettingsItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 must match the value getItemViewType returns for sub-headers; any other type gets
        // a selectable row wired to the presenter.
        return (viewType == 1) ? new SettingsListSubHeaderHolder(inflater, parent) : new SettingsListViewHolder(inflater, parent, mPresenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsListItem settingsItem = mItems.get(position);
        if (holder instanceof SettingsListViewHolder) {
            ((SettingsListViewHolder) holder).bind(settingsItem);
        } else if (holder instanceof SettingsListSubHeaderHolder) {
            ((SettingsListSubHeaderHolder) holder).bind(settingsItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (mItems.get(position) instanceof SettingsListSubHeaderItem) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public boolean ignoreStickynessOnItem(int pos) {
        // Every row takes part in sticky header handling.
        return false;
    }

    // 0 = measurements, 1 = languages, 2 = push notifications, 3 = video playback
    @Override
    public long getHeaderId(int position) {
        SettingsListItem item = mItems.get(position);
        // A sub-header uses its stored id, so one built with id 1 falls under languages. Rows of
        // none of the listed types, such as video playback rows, fall through to 3. For example, a
        // notification row returns 2.
        return (item instanceof SettingsListSubHeaderItem) ? (long) ((SettingsListSubHeaderItem) item).mHeaderId :
                (item instanceof SettingsListUnitItem) ? 0 :
                        (item instanceof SettingsListNotificationItem) ? 2 :
                                (item instanceof SettingsListLanguageItem || item instanceof SettingsListLanguageFromDeviceItem) ? 1 : 3;
    }

    @Override
    public SettingsListHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return new SettingsListHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_settings_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(SettingsListHeaderHolder holder, int position) {
        long id = getHeaderId(position);
        // Ids outside 0 to 3 set no text.
        if (id == 0) {
            holder.mTitle.setText(R.string.settings_header_measurements);
        } else if (id == 1) {
            holder.mTitle.setText(R.string.settings_header_languages);
        } else if (id == 2) {
            holder.mTitle.setText(R.string.settings_push_notification_title);
        } else if (id == 3) {
            holder.mTitle.setText(R.string.settings_video_playback_header);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsHeaderIds {
    }

}
