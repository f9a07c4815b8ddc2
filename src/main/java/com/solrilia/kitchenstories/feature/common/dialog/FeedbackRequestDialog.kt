/*
 * Shows a feedback prompt whose two answer buttons report to the presenter, which then calls back
 * into showPositiveFeedback or showNegativeFeedback to swap the prompt for a follow-up. The
 * positive follow-up offers the rate button and the negative one offers the share button. Both of
 * those actions report to the presenter and then close the dialog. The close button only
 * dismisses. The window is sized in onStart, once the dialog exists, to a fixed width and a height
 * that wraps the content.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogFeedbackRequestBinding
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.PresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.ViewMethods
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.repository.common.model.image.Image

class FeedbackRequestDialog : BaseDialogFragment(R.layout.dialog_feedback_request), ViewMethods {
    private val binding by viewBindingProperty(DialogFeedbackRequestBinding::bind)
    override val presenter: PresenterMethods by PresenterInjectionDelegate(FeedbackRequestPresenter::class.java, null)

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(
                resources.getDimensionPixelSize(R.dimen.feedback_request_dialog_width),
                WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image = Image.fromUrl("https://images.example/userImages/founders.jpg")
        binding.imageView.loadImage(image)

        binding.secondButton.setOnClickListener { presenter.onNegativeAnswer() }
        binding.fourthButton.setOnClickListener { presenter.onPositiveAnswer() }
        // Rating and sharing end the flow, so the dialog is dismissed right after telling the
        // presenter. dismissAllowingStateLoss avoids an exception if the host's state was already
        // saved.
        binding.fifthButton.setOnClickListener { presenter.onRateClicked(); dismissAllowingStateLoss() }
        binding.thirdButton.setOnClickListener { presenter.onShareClicked(); dismissAllowingStateLoss() }
        binding.firstButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Hides both answer buttons and the old texts first, then shows the liked-app texts with only
     * the rate button.
     */
    override fun showPositiveFeedback() {
        resetViews()
        binding.firstText.setText(R.string.feedback_user_likes_app)
        binding.secondText.setText(R.string.feedback_ask_for_rating)
        ViewHelper.show(binding.firstText, binding.secondText, binding.fifthButton)
    }

    override fun showNegativeFeedback() {
        resetViews()
        binding.firstText.setText(R.string.feedback_user_dislikes_app)
        binding.secondText.setText(R.string.feedback_ask_for_feedback)
        ViewHelper.show(binding.firstText, binding.secondText, binding.thirdButton)
    }

    /**
     * Hides the question stage. The rate and share buttons are left as they are and are shown by
     * the follow-up methods.
     */
    private fun resetViews() {
        ViewHelper.hide(binding.secondButton,
                binding.fourthButton,
                binding.firstText,
                binding.secondText)
    }
}
