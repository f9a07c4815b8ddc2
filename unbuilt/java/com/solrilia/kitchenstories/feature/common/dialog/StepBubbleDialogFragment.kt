package com.solrilia.kitchenstories.feature.common.dialog

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogStepBubbleSingleColumnBinding
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.PresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.StepBubblePresenter
import com.solrilia.kitchenstories.feature.common.presentation.stepbubble.ViewMethods
import com.solrilia.kitchenstories.feature.common.util.formatVideoInformation
import com.solrilia.kitchenstories.feature.common.util.getStringOrDefault
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

class StepBubbleDialogFragment : BaseDialogFragment(R.layout.dialog_step_bubble), ViewMethods {
    /**
     * The destroy callback releases the video view whenever the binding is torn down.
     */
    private val binding by viewBindingProperty(
            DialogStepBubbleSingleColumnBinding::bind,
            this::onDestroyViewBinding
    )
    override val presenter: PresenterMethods by PresenterInjectionDelegate(StepBubblePresenter::class.java) {
        val video: Video? = arguments?.getParcelable("EXTRA_BUBBLE_VIDEO")
        // Throws IllegalArgumentException when arguments or the open-from value are missing. The
        // video may be null.
        val openFrom: TrackPropertyValue = requireNotNull(arguments) { "StepBubbleDialogFragment needs OPEN_FROM" }.getTrackPropertyValue("extra_open_from") ?: requireNotNull(null) { "StepBubbleDialogFragment needs OPEN_FROM" }
        // The presenter is given the video and open-from value before any of its methods run.
        setPresenterData(video, openFrom)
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
        // Done tells the presenter first, then dismisses; the close view only dismisses.
        binding.bubbleDialogDoneButton.setOnClickListener { dismissWithStopVideo() }
        binding.dialogStepBubbleCloseView.setOnClickListener { dismissBubble() }
        with(binding.bubbleDialogTitle) {
            text = arguments.getStringOrDefault("EXTRA_BUBBLE_TITLE", "")
        }
    }

    override fun showTextBubble() {
        // Text and video bubbles are mutually exclusive; each show method hides the other
        // container.
        ViewHelper.hide(binding.bubbleDialogVideoContainer)
        ViewHelper.show(binding.bubbleDialogText)
        with(binding.bubbleDialogText) {
            text = arguments.getStringOrDefault("EXTRA_BUBBLE_TEXT", "")
        }
    }

    override fun showVideoBubble(video: Video) {
        ViewHelper.show(binding.bubbleDialogVideoContainer)
        ViewHelper.hide(binding.bubbleDialogText)
        with(binding.dialogStepBubbleVideoView) {
            // The video view shares this dialog's presenter and gets it before loading the video.
            setPresenter(this@StepBubbleDialogFragment.presenter)
            loadVideo(video)
        }
        binding.bubbleDialogVideoTitle.text = video.title
        binding.bubbleDialogVideoInformation.text = formatVideoInformation(video, resources)
    }

    private fun dismissBubble() = dismissAllowingStateLoss()

    private fun onDestroyViewBinding() {
        binding.dialogStepBubbleVideoView.releaseIfInitialized()
    }

    private fun dismissWithStopVideo() {
        presenter.onBubbleDoneClicked()
        dismissAllowingStateLoss()
    }
}
