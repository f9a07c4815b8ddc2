/*
 * Recycler row that inflates a bottom-image layout and shows one Image in a KSImageView. bind
 * loads the given image into the view, and the bindItem override resets that view.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.repository.common.model.image.Image

internal class BottomImageHolder(parent: ViewGroup) :
    BaseRecyclableViewHolder(parent.inflate(R.layout.details_holder_bottom_image)) {

    /**
     * Looked up lazily on first access and then cached; the !! makes a layout without this id fail
     * at that first access.
     */
    private val imageView: KSImageView by lazy { itemView.findViewById<KSImageView>(R.id.bottom_image)!! }

    fun bind(image: Image?) {
        imageView.loadImage(image)
    }

    /**
     * Clears the image view here; the image itself arrives only through bind.
     */
    override fun bindItem() = imageView.reset()
}
