/*
 * Feeds how-to rows to a RecyclerView through ListAdapter, which diffs each submitted list against
 * the previous one with DIFF_CALLBACK. Rows of type HowToListItemVideo get view type 0 and a
 * HowToItemHolder bound to their video; every other row gets 2031 and an unbound loading cell.
 */
package com.solrilia.kitchenstories.feature.howto.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListItem
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListItemLoading
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListItemVideo
import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods

class HowToListAdapter(private val presenter: PresenterMethods): ListAdapter<HowToListItem,
        RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2031 is the loading indicator view type, 0 the video item view type
        return if (viewType == 2031) {
            PlainViewHolder(parent.inflateLayout(R.layout.list_item_loading))
        } else {
            return HowToItemHolder(presenter, parent)
        }
    }

    /**
     * Anything that is not a HowToListItemVideo, such as HowToListItemLoading, counts as a loading
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is HowToListItemVideo) {
            0
        } else {
            2031
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders have nothing to bind, so only video holders are filled.
        if (holder is HowToItemHolder) {
            val item = getItem(position)
            if (item is HowToListItemVideo) {
                holder.bindVideo(item.item)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HowToListItem>() {
            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(
                oldItem: HowToListItem,
                newItem: HowToListItem
            ): Boolean {
                // The loading row is matched by identity, so it pairs only with the same
                // HowToListItemLoading value.
                if (oldItem === HowToListItemLoading) {
                    return newItem === HowToListItemLoading
                }

                // Other rows are matched with the equals of their own class.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HowToListItem,
                newItem: HowToListItem
            ): Boolean {
                if (oldItem === HowToListItemLoading) {
                    return newItem === HowToListItemLoading
                }

                // Contents count as equal when the video ids match, so two rows with the same
                // videoId but different titles are not rebound; rows that are not videos give null
                // ids on both sides.
                val oldVideo = (oldItem as? HowToListItemVideo)?.item?.videoId
                val newVideo = (newItem as? HowToListItemVideo)?.item?.videoId
                return oldVideo == newVideo
            }
        }
    }
}
