/*
 * Renders one cookbook cell in the grid. bind fills in the title, a pluralised entry count and the
 * images from a Cookbook, and keeps that cookbook so a tap anywhere on the row can hand it to the
 * presenter's showCookbookDetails. The adapter calls reset when the row is recycled, which clears
 * only the image view.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.cookbooklist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist.PresenterMethods
import com.solrilia.kitchenstories.feature.cookbooks.ui.TripleImageView
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

class CookbookListItemViewHolder(
        parent: ViewGroup,
        private val presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_cookbook)), View.OnClickListener {

    /**
     * Stays null until the first bind, so taps before then do nothing.
     */
    private var cookbook: Cookbook? = null
    /**
     * Each view is looked up once, on first use. The !! makes a missing id fail at that point.
     */
    private val cookbookTripleImageView by lazy { itemView.findViewById<TripleImageView>(R.id.cookbook_images)!! }
    private val cookbookTitleView by lazy { itemView.findViewById<EmojiAppCompatTextView>(R.id.cookbook_title)!! }
    private val recipeCountView by lazy { itemView.findViewById<TextView>(R.id.cookbook_entry_count)!! }

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(cookbook: Cookbook) {
        this.cookbook = cookbook
        cookbookTitleView.text = cookbook.title
        // The count is passed twice. The first copy picks the plural form and the second fills the
        // format argument, so in English 1 selects the "one" form and 5 the "other" form.
        recipeCountView.text = itemView.context.resources.getQuantityString(
                R.plurals.cookbook_entries_count,
                cookbook.entriesCount,
                cookbook.entriesCount
        )
        cookbookTripleImageView.loadUrls(cookbook)
    }

    fun reset() {
        cookbookTripleImageView.reset()
    }

    override fun onClick(view: View) {
        cookbook?.let { presenter.showCookbookDetails(it) }
    }
}
