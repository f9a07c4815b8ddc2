/*
 * Shows one how-to video as a card in a RecyclerView list and passes card taps to the presenter.
 * The constructor applies an optional fixed width and sets the click listener. bind then fills the
 * title, video details and preview image and stores the video, which onClick later hands to the
 * presenter.
 */
package com.solrilia.kitchenstories.feature.common.ui.howto

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.howto.HowToBasePresenterMethods
import com.solrilia.kitchenstories.feature.common.extension.formatVideoInformation
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.google.android.material.card.MaterialCardView

class HowToItemHolder(
    private val presenter: HowToBasePresenterMethods,
    parent: ViewGroup,
    width: Int = -1
) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_howto_video)) {

    private var video: Video? = null

    /**
     * Views are looked up on first use; the !! throws if the inflated layout lacks the id.
     */
    private val container: View by lazy {
        itemView.findViewById<MaterialCardView>(R.id.how_to_item_container)!!
    }

    private val titleTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.title)!!
    }

    private val imageView: KSImageView by lazy {
        itemView.findViewById<KSImageView>(R.id.image)!!
    }

    private val videoInformationTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.howto_video_information)!!
    }

    init {
        updateSize(width)
        container.setOnClickListener {
            onClick()
        }
    }

    fun bind(video: Video?) {
        // A null video returns early, so the holder keeps whatever it showed and stored before.
        video ?: return

        val resources = itemView.resources

        this.video = video

        titleTextView.text = video.videoTitle
        videoInformationTextView.text = video.formatVideoInformation(resources)
        imageView.loadImage(video.previewImage)
    }

    fun updateSize(width: Int) {
        if (width > 0) {
            container.layoutParams.width = width
        }
    }

    fun onClick() {
        // Does nothing until bind has stored a non-null video.
        video?.let { presenter.onVideoClicked(it) }
    }
}
