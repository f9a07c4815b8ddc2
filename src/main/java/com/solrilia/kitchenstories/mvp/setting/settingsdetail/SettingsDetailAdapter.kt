/*
 * Adapts the presenter's settings list to a RecyclerView: the presenter supplies the count and
 * each item, and each item's class picks the view type and holder.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.solrilia.kitchenstories.ui.widget.HorizontalSeparatorHolder

class SettingsDetailAdapter(private val presenter: SettingsDetailContract.PresenterMethods) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SUB_HEADER -> SettingsDetailSubHeaderHolder(parent)
            TYPE_HEADER -> SettingsDetailHeaderHolder(parent)
            TYPE_SEPARATOR -> HorizontalSeparatorHolder(parent)
            else -> SettingsDetailItemHolder(parent, presenter)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItem = presenter.getItem(position)
        // A null item binds nothing, and separator holders never get a bind call.
        if (settingsItem != null) {
            if (holder is SettingsDetailItemHolder) {
                holder.bind(settingsItem)
            } else if (holder is SettingsDetailSubHeaderHolder) {
                holder.bind(settingsItem)
            } else if (holder is SettingsDetailHeaderHolder) {
                holder.bind(settingsItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls to the else branch and is treated as TYPE_ITEM.
        return when (presenter.getItem(position)) {
            is SettingsDetailSubHeaderItem -> TYPE_SUB_HEADER
            is SettingsDetailHeaderItem -> TYPE_HEADER
            is SettingsDetailSeparatorItem -> TYPE_SEPARATOR
            else -> TYPE_ITEM
        }
    }

    /**
     * The count is read live from the presenter, so notifyDataSetChanged picks up changes.
     */
    override fun getItemCount(): Int = presenter.getItemCount()
}
