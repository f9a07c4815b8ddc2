/*
 * Shows a heading row in the list, taking its text from the string resource held by a header item.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate

class SettingsOverviewTitleHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_settings_overview_title)) {

    private val title by lazy { itemView.findViewById<TextView>(R.id.title)!! }

    fun bind(item: SettingsOverviewListItem) {
        // Items of any other type are ignored, so a recycled holder keeps the text from its
        // previous bind.
        if (item is SettingsOverviewHeaderItem) {
            title.text = itemView.context.getString(item.title)
        }
    }

}
