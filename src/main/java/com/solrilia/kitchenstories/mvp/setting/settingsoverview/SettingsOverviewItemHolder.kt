/*
 * Shows one settings row in a RecyclerView. The constructor inflates the row layout and wires a
 * click listener on its container. bind fills the title and icon and remembers the item. A click
 * passes that remembered item to the presenter's onSettingsItemClicked.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.ui.util.ViewHelper

class SettingsOverviewItemHolder(parent: ViewGroup, private val presenter: SettingsOverviewContract.PresenterMethods) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.list_item_settings_overview)) {

    /**
     * Looked up on first use; the !! throws if the inflated layout lacks this id.
     */
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title)!! }
    private val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.icon)!! }
    /**
     * Null until bind receives a SettingsOverviewItem, so clicks before that do nothing.
     */
    private var item: SettingsOverviewItem? = null

    init {
        itemView.findViewById<LinearLayout>(R.id.container)!!.setOnClickListener { onItemClicked() }
    }

    fun bind(item: SettingsOverviewListItem) {
        // Any other kind of list item is ignored, and the previous text, icon and stored item stay
        // as they were.
        if (item is SettingsOverviewItem) {
            this.item = item

            with(itemView.context) {
                title.text = getString(item.label)
                icon.setImageDrawable(ViewHelper.safelyCreateVectorDrawable(this, item.icon))
            }
        }
    }

    private fun onItemClicked() {
        item?.let { presenter.onSettingsItemClicked(it) }
    }

}
