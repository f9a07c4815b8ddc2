/*
 * A RecyclerView holder for the image section of the step edit list. It forwards taps on the
 * image, taps on the upload action and taps on video playback to the presenter. bind fills the
 * upload view with the step's image and a localized prompt.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.ui.common.image.UploadImageView
import com.solrilia.kitchenstories.repository.common.model.image.Image

class UgcStepEditImageHolder(parent: ViewGroup, val presenter: PresenterMethods)
    : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_step_edit_image)) {

    val ugcImageView: UploadImageView by lazy { itemView.findViewById<UploadImageView>(R.id.step_edit_image_section_image)!! }

    /**
     * Registered once per holder, so rebinding to another item does not add more listeners.
     */
    init {
        ugcImageView.setOnClickListener { presenter.onEditStepImageClicked() }
    }

    fun bind(image: Image?, hasVideo: Boolean) {
        val uploadPrompt = itemView.context.getString(R.string.ugc_add_step_photo_prompt)
        // isUploaded is true only for a non-null image whose isLocal is true; a null image always
        // passes false.
        ugcImageView.showImage(image, uploadPrompt, isUploaded = image != null && image.isLocal,
                onUploadImageClick = presenter::onEditStepImageClicked, hasVideo = hasVideo,
                onPlayVideoClick = presenter::onPlayStepVideoClicked)
    }
}
