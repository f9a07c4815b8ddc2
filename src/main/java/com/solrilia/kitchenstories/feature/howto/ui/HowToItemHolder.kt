/*
 * Shows one how-to video card in a RecyclerView: the constructor inflates list_item_howto_video,
 * hides the older-cell section, applies an optional fixed card width and wires card clicks.
 * bindVideo fills the texts and preview image and remembers the video, which a later click hands
 * to the presenter.
 */
package com.solrilia.kitchenstories.feature.howto.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ListItemHowtoVideoBinding
import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.repository.common.model.video.Video

class HowToItemHolder(private val presenter: HowToBasePresenterMethods, parent: ViewGroup, width: Int = -1): RecyclerView.ViewHolder(
        parent.inflateLayout(R.layout.list_item_howto_video)) {
    /**
     * Stays null until bindVideo gets a non-null item, so clicks before that do nothing.
     */
    private var video: Video? = null
    private val binding by lazy { ListItemHowtoVideoBinding.bind(itemView) }

    init {
        setItemWidth(width)
        // list_item_howto_video also holds the older how-to lists' cells, which this list does not use
        itemView.findViewById<View>(R.id.howto_video_older_cells)!!.visibility = View.GONE
        binding.cardView.setOnClickListener(::onItemClick)
    }


    private fun onItemClick(view: View) {
        notifyVideoClicked()
    }

    private fun notifyVideoClicked() {
        video?.let { presenter.onVideoClicked(it) }
    }

    private fun setItemWidth(width: Int) {
        // The default -1, or zero, keeps the card width set by the layout; a width of 320 sets the
        // card to 320 pixels.
        if (width > 0) {
            binding.cardView.layoutParams.width = width
        }
    }

    fun bindVideo(item: Video?) {
        // A null item leaves the views and the stored video as they were.
        if (item == null) return
        val resources = itemView.resources
        video = item
        binding.subtitleText.text = item.videoTitle
        binding.titleText.text = VideoHelperKt.formatVideoInfo(item, resources)
        binding.image.loadImage(item.previewImage)
    }
}
