/*
 * Shows a detail item's tags as a cloud of clickable chips, or hides the whole row when the tag
 * list is null. Chip clicks go to the presenter's onTagClicked with that chip's tag. Chips are
 * created on the first bind that finds the cloud empty.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailTagsBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseTaggedDetailPresenter
import com.solrilia.kitchenstories.repository.common.model.base.Tag

class TagsHolder(parent: ViewGroup, private val presenter: BaseTaggedDetailPresenter) : RecyclerView.ViewHolder(parent.inflateLayout(R.layout.holder_detail_tags)) {

    private val binding by lazy { HolderDetailTagsBinding.bind(itemView) }
    private val tagFormatString by lazy { itemView.context.getString(R.string.tag_format) }

    fun bindTags(tags: List<Tag>?) {
        when {
            // Only null hides the row. An empty list still shows it, with no chips.
            tags == null -> ViewHelper.hide(itemView)
            else -> {
                ViewHelper.show(itemView)
                // Chips are added only while the cloud has no children, so later calls keep the
                // chips from the first fill even if the tags differ.
                if (binding.tagCloud.childCount <= 0) {
                    tags.forEach { tag ->
                        if (!FieldHelper.isEmpty(tag.title) && !tag.isHidden) {
                            // Tags with an empty title or marked hidden get no chip. Each
                            // remaining chip is inflated, given its click listener and added to
                            // the cloud. Its tag_text is then set by formatting the title with
                            // tag_format.
                            binding.tagCloud.inflateLayout(R.layout.tag_cloud_item).apply {
                                this.setOnClickListener { onTagClick(tag) }
                                binding.tagCloud.addView(this)
                                // The !! requires tag_cloud_item to contain a TextView with id
                                // tag_text, and throws otherwise.
                                findViewById<TextView>(R.id.tag_text)!!.text =
                                    String.format(tagFormatString, tag.title)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onTagClick(tag: Tag) {
        presenter.onTagClicked(tag)
    }
}
