/*
 * Displays one how-to video tile with its title, a duration and view-count line, and a preview
 * image, and forwards clicks to the presenter. The tile width is applied once at construction.
 * bind() stores the video that a later click starts.
 */
package com.solrilia.kitchenstories.mvp.howto.adapter

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.NumberHelper
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.ui.widget.KSImageView
import com.solrilia.kitchenstories.ultron.model.video.Video

class HowToItemHolder(
    private val presenter: HowToBasePresenterMethods,
    parent: ViewGroup,
    tileWidth: Int
)
    : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_howto_video)) {
    /**
     * Each view is looked up on first use and asserted non-null, so a layout without these ids
     * throws.
     */
    private val container by lazy { itemView.findViewById<CardView>(R.id.how_to_item_container)!! }
    private val title by lazy { itemView.findViewById<TextView>(R.id.title)!! }
    private val image by lazy { itemView.findViewById<KSImageView>(R.id.image)!! }
    private val videoInformation by lazy { itemView.findViewById<TextView>(R.id.howto_video_information)!! }
    private var video: Video? = null

    /**
     * This runs at construction, so the container is resolved and its click listener is set before
     * any bind.
     */
    init {
        updateSize(tileWidth)
        container.setOnClickListener { onClick() }
    }

    fun bind(video: Video?) {
        // A null video leaves the shown contents and the stored video unchanged.
        if (video == null) return
        val res = itemView.resources
        this.video = video
        title.text = video.videoTitle
        // The duration is multiplied by 1000 into a Long before formatting; for example, 90
        // becomes 90000.
        val duration = com.solrilia.kitchenstories.util.NumberHelper.formatTime(video.duration * 1000L)
        val amountText = NumberHelper.formatCount(video.viewCount)
        // Produces the duration with the minutes abbreviation, a dot separator, then the formatted
        // count with the localized views label.
        videoInformation.text = String.format(
            "%s %s ‧ %s %s",
            duration,
            res.getString(R.string.minutes_abbreviation),
            amountText,
            res.getString(R.string.video_views)
        )

        image.loadUrl(video.previewImage, false)
    }

    private fun updateSize(tileWidth: Int) {
        // A width of zero or less keeps the width from the inflated layout.
        if (tileWidth > 0) container.layoutParams.width = tileWidth
    }

    fun onClick() {
        // If the tile is clicked before any non-null bind, the video passed here is null.
        presenter.startVideo(video)
    }
}
