/*
 * Shows Cookbook items in a RecyclerView through ListAdapter, which diffs each submitted list with
 * the callback below; every row holder is built with the same presenter.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

class ChooseCookbookListAdapter(private val presenter: PresenterMethods) :
    ListAdapter<Cookbook, ChooseCookbookListViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Cookbook>() {
            // Both identity and contents use equals, so an edited cookbook counts as a different
            // item and DiffUtil removes and reinserts its row rather than updating it in place.
            override fun areItemsTheSame(oldItem: Cookbook, newItem: Cookbook): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Cookbook, newItem: Cookbook): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseCookbookListViewHolder {
        return ChooseCookbookListViewHolder(parent, presenter)
    }

    override fun onBindViewHolder(holder: ChooseCookbookListViewHolder, position: Int) {
        val cookbook = getItem(position)
        // When getItem yields null, the holder is not rebound and keeps whatever it last showed.
        cookbook?.let { holder.bindCookbook(it) }
    }
}
