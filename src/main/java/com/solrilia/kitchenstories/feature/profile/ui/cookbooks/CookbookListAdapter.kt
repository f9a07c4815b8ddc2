/*
 * Feeds a RecyclerView with Cookbook rows through ListAdapter, which compares each submitted list
 * against the previous one using DIFF_CALLBACK. Every holder gets the same click callback, and
 * recycled holders have their images cleared before they are reused.
 */
package com.solrilia.kitchenstories.feature.profile.ui.cookbooks

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

class CookbookListAdapter(
    private val onCookbookClicked: (Cookbook) -> Unit,
) : ListAdapter<Cookbook, CookbookListItemViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: CookbookListItemViewHolder, position: Int) {
        val item = getItem(position)
        // The null check means a null element at this position leaves the holder unbound.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookbookListItemViewHolder = CookbookListItemViewHolder(
        parent,
        onCookbookClicked,
    )

    override fun onViewRecycled(holder: CookbookListItemViewHolder) {
        super.onViewRecycled(holder)
        holder.clearImages()
    }

    companion object {
        /**
         * Rows match by cookbook id, so an edited cookbook is rebound in place rather than removed
         * and inserted again. Contents are compared with Cookbook's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Cookbook>() {
            override fun areItemsTheSame(oldItem: Cookbook, newItem: Cookbook): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Cookbook, newItem: Cookbook): Boolean {
                return oldItem == newItem
            }
        }
    }
}
