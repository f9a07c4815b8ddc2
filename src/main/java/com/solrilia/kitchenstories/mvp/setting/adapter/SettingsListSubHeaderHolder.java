/*
 * Shows a sub-header row's title string resource in a plain text row.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

public class SettingsListSubHeaderHolder extends RecyclerView.ViewHolder {

    public SettingsListSubHeaderHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.list_item_settings_sub_header, parent, false));
    }

    public void bind(SettingsListItem item) {
        // Items of other types are ignored; the inflated layout's root must be a TextView for the
        // cast below.
        if (item instanceof SettingsListSubHeaderItem) {
            ((TextView) this.itemView).setText(((SettingsListSubHeaderItem) item).mTitle);
        }
    }
}
