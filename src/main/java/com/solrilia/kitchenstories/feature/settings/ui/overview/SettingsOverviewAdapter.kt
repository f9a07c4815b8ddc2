/*
 * Renders the settings overview as a RecyclerView list of mixed item kinds, with most holders
 * given the presenter for user interaction. getItemViewType maps an item's subtype to an integer,
 * onCreateViewHolder maps that integer to a holder class, and onBindViewHolder pushes the item
 * into holders that take data. These three mappings must stay in step or a cast or the
 * unknown-type branch fails. List updates are diffed through DIFF_CALLBACK, which decides which
 * rows are kept as the same item and which are rebound.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.holder.HorizontalSeparatorHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleListAdapter
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewHeaderItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSeparatorItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSubscriptionItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUnlockPremiumItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUserProfileItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsSwitchItem
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods

class SettingsOverviewAdapter(private val presenter: PresenterMethods) :
    LifecycleListAdapter<SettingsOverviewListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity rules: there is one profile item and one subscription item, so their type alone
         * identifies them. Headers are matched by title, overview items by type and switch items by
         * label. Any other item falls back to equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsOverviewListItem>() {
            // When the new item is of another kind, the as? cast yields null, so a header compared
            // with a switch item compares its title with null and is not treated as the same item.
            override fun areItemsTheSame(oldItem: SettingsOverviewListItem, newItem: SettingsOverviewListItem): Boolean {
                return when (oldItem) {
                    is SettingsOverviewUserProfileItem -> newItem is SettingsOverviewUserProfileItem
                    is SettingsOverviewSubscriptionItem -> newItem is SettingsOverviewSubscriptionItem
                    is SettingsOverviewHeaderItem -> oldItem.title == (newItem as? SettingsOverviewHeaderItem)?.title
                    is SettingsOverviewItem -> oldItem.type == (newItem as? SettingsOverviewItem)?.type
                    is SettingsSwitchItem -> oldItem.label == (newItem as? SettingsSwitchItem)?.label
                    else -> oldItem == newItem
                }
            }

            /**
             * Only profile items and switch items compare their contents; all other items are treated as unchanged.
             */
            override fun areContentsTheSame(oldItem: SettingsOverviewListItem, newItem: SettingsOverviewListItem): Boolean {
                // DiffUtil calls this only for pairs that areItemsTheSame accepted, so an overview
                // item whose type is unchanged keeps its old binding even when its other fields
                // differ.
                return when (oldItem) {
                    is SettingsOverviewUserProfileItem, is SettingsSwitchItem -> oldItem == newItem
                    else -> true
                }
            }
        }
    }

    /**
     * Each number here must match the one getItemViewType returns for the item; any other number
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SettingsOverviewItemHolder(parent, presenter)
            1 -> SettingsOverviewTitleHolder(parent)
            2 -> HorizontalSeparatorHolder(parent)
            3 -> SettingsOverviewProfileHolder(parent, presenter)
            4 -> SettingsOverviewSubscriptionHolder(parent, presenter)
            // The unlock-premium and log-out holders get the presenter but are never passed an
            // item in onBindViewHolder.
            5 -> SettingsOverviewUnlockPremiumHolder(parent, presenter)
            6 -> SettingsSwitchItemHolder(parent, presenter)
            7 -> SettingsOverviewLogOutHolder(parent, presenter)
            else -> throw IllegalArgumentException("Unknown view type in SettingsOverviewAdapter")
        }
    }

    /**
     * Checks run top to bottom and the first matching subtype decides, so a SettingsSwitchItem
     * yields 6 and therefore a SettingsSwitchItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // A new SettingsOverviewListItem subtype must get a view type here and a holder above.
        return when (getItem(position)) {
            is SettingsOverviewUserProfileItem -> 3
            is SettingsOverviewSubscriptionItem -> 4
            is SettingsOverviewHeaderItem -> 1
            is SettingsOverviewSeparatorItem -> 2
            is SettingsOverviewUnlockPremiumItem -> 5
            is SettingsOverviewItem -> 0
            is SettingsSwitchItem -> 6
            is SettingsOverviewLogOutItem -> 7
            else -> throw IllegalArgumentException("Unknown item in SettingsOverviewAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder from the same item; separator,
        // unlock-premium and log-out holders fall through with no bind call.
        when (holder) {
            is SettingsOverviewProfileHolder -> holder.bind(getItem(position) as SettingsOverviewUserProfileItem)
            is SettingsOverviewSubscriptionHolder -> holder.bind(getItem(position) as SettingsOverviewSubscriptionItem)
            is SettingsOverviewTitleHolder -> holder.bind(getItem(position))
            is SettingsOverviewItemHolder -> holder.bind(getItem(position))
            is SettingsSwitchItemHolder -> holder.bind(getItem(position))
        }
    }
}
