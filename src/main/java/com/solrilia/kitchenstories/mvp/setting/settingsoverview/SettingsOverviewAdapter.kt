/*
 * Adapter for the settings overview that holds no rows of its own: the count, the items and the
 * view types all come from the presenter. Each item subtype maps to a fixed view type number, and
 * onCreateViewHolder turns that number into a holder. onBindViewHolder then binds by holder type.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.solrilia.kitchenstories.ui.widget.HorizontalSeparatorHolder

class SettingsOverviewAdapter(private val presenter: SettingsOverviewContract.PresenterMethods) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = presenter.getItemCount()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound, and separator holders have no branch, so they are
        // never bound. Profile and log-out holders bind with no item and use the presenter they
        // were built with.
        presenter.getItem(position)?.let {
            if (holder is SettingsOverviewTitleHolder) {
                holder.bind(it)
            } else if (holder is SettingsOverviewProfileHolder) {
                holder.bind()
            } else if (holder is SettingsOverviewItemHolder) {
                holder.bind(it)
            } else if (holder is SettingsOverviewLogOutHolder) {
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match the ones returned by getItemViewType; any other number throws.
        return when (viewType) {
            0 -> SettingsOverviewItemHolder(parent, presenter)
            1 -> SettingsOverviewTitleHolder(parent)
            2 -> HorizontalSeparatorHolder(parent)
            3 -> SettingsOverviewProfileHolder(parent, presenter)
            4 -> SettingsOverviewLogOutHolder(parent, presenter)
            else -> throw IllegalArgumentException("Unknown view type in SettingsOverviewAdapter")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item means the adapter's count is larger than the presenter's list. This when has
        // no else branch, so it must cover every list item subtype; a new subtype needs a case
        // here and in onCreateViewHolder.
        return when (presenter.getItem(position)) {
            null -> throw IndexOutOfBoundsException("SettingsOverviewAdapter item count is larger than item list in SettingsOverviewPresenter")
            is SettingsOverviewHeaderItem -> 1
            is SettingsOverviewItem -> 0
            is SettingsOverviewSeparatorItem -> 2
            is SettingsOverviewUserProfileItem -> 3
            is SettingsOverviewLogOutItem -> 4
        }
    }
}
