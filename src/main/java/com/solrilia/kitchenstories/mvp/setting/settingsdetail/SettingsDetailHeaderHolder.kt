/*
 * Row holder for a settings section header, inflated from its own layout and showing the header
 * item's title string.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate

class SettingsDetailHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.list_item_settings_detail_header)
) {

    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title)!! }

    fun bind(settingsItem: SettingsDetailListItem) {
        // Items of any other type leave the previous title in place.
        if (settingsItem is SettingsDetailHeaderItem) {
            title.text = itemView.context.getString(settingsItem.title)
        }
    }
}
