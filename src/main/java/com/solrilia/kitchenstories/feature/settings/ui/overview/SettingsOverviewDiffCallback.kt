/*
 * Compares an old and a new settings list for DiffUtil, deciding which rows are the same entry and
 * whether a matched row must be rebound. Identity depends on the row kind: entries match by type,
 * headers by title, the profile row by its class, and anything else by equality. Only profile rows
 * can report changed content.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import androidx.recyclerview.widget.DiffUtil

class SettingsOverviewDiffCallback(
        private val oldItems: List<SettingsOverviewListItem>,
        private val newItems: List<SettingsOverviewListItem>
) : DiffUtil.Callback() {

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val item = oldItems[oldItemPosition]
        return when {
            // For example, a profile row whose userData goes from null to a user is the same item
            // with different content, so it is rebound in place.
            item is SettingsOverviewUserProfileItem -> item == newItems[newItemPosition]
            else -> true
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]

        return when (oldItem) {
            is SettingsOverviewItem -> {
                oldItem.type == (newItems[newItemPosition] as? SettingsOverviewItem)?.type
            }
            is SettingsOverviewHeaderItem -> {
                with(oldItem) {
                    title == (newItems[newItemPosition] as? SettingsOverviewHeaderItem)?.title
                }
            }
            is SettingsOverviewUserProfileItem -> {
                newItems[newItemPosition] is SettingsOverviewUserProfileItem
            }
            else -> {
                oldItem == newItems[newItemPosition]
            }
        }
    }
}
