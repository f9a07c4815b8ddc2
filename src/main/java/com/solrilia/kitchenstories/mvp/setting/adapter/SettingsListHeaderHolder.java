/*
 * Holds the title view of a sticky section header, which the adapter fills for each header id.
 */
package com.solrilia.kitchenstories.mvp.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

class SettingsListHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.settings_header_title)
    TextView mTitle;


    public SettingsListHeaderHolder(View itemView) {
        super(itemView);
        // ButterKnife binds mTitle here, so it can be used only after the constructor returns.
        ButterKnife.bind(this, itemView);
    }
}
