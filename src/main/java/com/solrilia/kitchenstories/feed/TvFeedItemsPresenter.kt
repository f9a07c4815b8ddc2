/*
 * Shows each feed video as a Leanback image card with its title, a preview image and its duration.
 * The host creates card views through onCreateViewHolder and fills them through onBindViewHolder.
 * Binding starts an image load that is queued and finishes later. Nothing is cleared on unbind, so
 * a reused card keeps its old content until it is bound again.
 */
package com.solrilia.kitchenstories.feed

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.imageloading.SmartImageUrl
import com.solrilia.kitchenstories.repository.common.model.video.Video
import coil.map.Mapper
import coil.Coil
import coil.request.ImageRequest

class TvFeedItemsPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = ImageCardView(parent.context).apply {
            setMainImageDimensions(420, 280)
        }
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Only Video items are accepted; any other item throws IllegalArgumentException.
        require(item is Video)
        val cardView = viewHolder.view as ImageCardView

        cardView.titleText = item.videoTitle

        val mainImageView = cardView.mainImageView
        // This is null when the preview image or its url is missing, and it is still passed to the
        // request as its data.
        val imageUrl = item.previewImage?.url?.let { SmartImageUrl(it) }
        // load the video image into the card's main image view
        val imageLoader = Coil.imageLoader(mainImageView.context)
        val requestBuilder = ImageRequest.Builder(mainImageView.context)
            .data(imageUrl)
            .target(mainImageView)
        // Cross-fades the loaded image in over 200 ms instead of showing it at once.
        requestBuilder.crossfade(200)
        imageLoader.enqueue(requestBuilder.build())

        // Multiplying by 1000L makes the product a Long, so a large duration does not overflow
        // Int; a duration of 90 becomes 90000 before formatting.
        cardView.contentText = String.format(
            "%s %s",
            NumberHelper.formatMinutesSeconds(item.duration * 1000L),
            cardView.resources.getString(R.string.text_minutes),
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // no unbinding needed
    }
}
