/*
 * Inflates the sub-header row layout and shows a sub-header item's string resource as its text;
 * bind ignores any other list item type.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate

class SettingsDetailSubHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_settings_detail_sub_header)) {
    /**
     * The cast fails on first use if the layout's root view is not a TextView.
     */
    private val textView by lazy { itemView as TextView }

    fun bind(item: SettingsDetailListItem) {
        if (item is SettingsDetailSubHeaderItem) {
            textView.setText(item.title)
        }
    }
}
