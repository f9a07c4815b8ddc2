/*
 * Holds the title view of a sticky section header; the constructor fills it through ButterKnife so
 * the adapter can set the text.
 */
package com.solrilia.kitchenstories.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

class SettingsListHeaderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.settings_item_header_text) TextView title;

    public SettingsListHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
