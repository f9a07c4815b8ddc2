/*
 * Shows a step tip bubble with a title, a caption and, when the presenter has one, a video preview
 * with an action that opens it. The presenter is set up from the fragment arguments with an
 * optional video and a required open-from tracking value. It then drives the view through
 * showVideo or showVideoUnavailable. The video view shares this presenter, and its video is
 * released when the view binding is torn down.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogStepBubbleSingleColumnBinding
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.ViewMethods
import com.solrilia.kitchenstories.feature.common.util.getStringOrDefault
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

class StepBubbleDialogFragment : BaseDialogFragment(R.layout.dialog_step_bubble), ViewMethods {
    private val binding by viewBindingProperty(
            DialogStepBubbleSingleColumnBinding::bind,
            this::onDestroyViewBinding
    )
    /**
     * The setup block reads the arguments. A missing arguments bundle or a missing extra_open_from
     * value throws IllegalArgumentException, while a missing video stays null.
     */
    private val presenter: StepBubblePresenter by PresenterInjectionDelegate(StepBubblePresenter::class.java) {
        val video: Video? = arguments?.getParcelable("EXTRA_BUBBLE_VIDEO")
        val openFrom: TrackPropertyValue = requireNotNull(arguments) { "StepBubbleDialogFragment needs OPEN_FROM" }.getTrackPropertyValue("extra_open_from") ?: requireNotNull(null) { "StepBubbleDialogFragment needs OPEN_FROM" }
        setup(video, openFrom)
    }

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(
                resources.getDimensionPixelSize(R.dimen.bubble_dialog_width),
                resources.getDimensionPixelSize(R.dimen.bubble_dialog_height),
                .9f
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action opens the step's video in the player, then dismisses.
        binding.actionButton.setOnClickListener { openVideoAndDismiss() }
        // Missing title or text extras fall back to the given default instead of failing.
        binding.titleText.text = arguments.getStringOrDefault("EXTRA_BUBBLE_TITLE", "")
        binding.captionText.text = arguments.getStringOrDefault("EXTRA_BUBBLE_TEXT", "")
    }

    override fun showVideo(video: Video) {
        ViewHelper.show(binding.videoView, binding.actionButton)
        with(binding.videoView) {
            setPresenter(this@StepBubbleDialogFragment.presenter)
            setVideo(video)
        }
        binding.subtitleText.text = video.videoTitle
    }

    override fun showVideoUnavailable() {
        // Without a video only the bubble's text shows.
        ViewHelper.hide(binding.videoView, binding.actionButton)
    }

    /**
     * Passed to the binding delegate as its destroy callback, so the player's video is released
     * together with the view.
     */
    private fun onDestroyViewBinding() {
        binding.videoView.releaseVideo()
    }

    /**
     * Opening goes through the presenter, which holds the video from setup, and the bubble then
     * closes.
     */
    private fun openVideoAndDismiss() {
        presenter.openVideo()
        dismissAllowingStateLoss()
    }
}
