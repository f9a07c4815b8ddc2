/*
 * Fills one row of the cookbook chooser from a Cookbook and routes a tap anywhere on the row to
 * the presenter's onCookbookChosen with that cookbook. The row is inflated and bound once per
 * holder, and bindCookbook runs again for each cookbook a recycled row shows.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.databinding.ListItemChooseCookbookBinding
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

/**
 * A cookbook row of the chooser: its title, its number of entries and its images; a tap chooses it.
 */
class ChooseCookbookListViewHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
    RecyclerView.ViewHolder(parent.inflateLayout(R.layout.list_item_choose_cookbook)) {
    private val binding = ListItemChooseCookbookBinding.bind(itemView)

    fun bindCookbook(cookbook: Cookbook) {
        binding.titleView.text = cookbook.title
        // entriesCount is passed twice, once to pick the plural form and once as the format
        // argument; in English, for example, 1 picks the singular string and 5 the plural, each
        // with the number filled in.
        binding.emojiSubtitle.text = itemView.resources.getQuantityString(R.plurals.cookbook_entries_count, cookbook.entriesCount, cookbook.entriesCount)
        binding.tripleImage.setCookbook(cookbook)
        itemView.setOnClickListener { presenter.onCookbookChosen(cookbook) }
    }
}
