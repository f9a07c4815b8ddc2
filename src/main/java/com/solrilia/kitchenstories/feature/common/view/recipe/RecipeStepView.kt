/*
 * Shows one recipe step: its description, an optional video or image, and the utensils and
 * ingredients texts. bindSimpleStep fills everything from fixed view model values, while
 * bindDynamicStep also follows the ingredients as LiveData and toggles an action button. Both
 * paths share setDescription, bindVideo and setUtensilsAndIngredients, so the same visibility
 * rules apply to both. The latest ingredients subscription is kept in two fields, so rebinding
 * drops it before adding the next one. stopVideo releases the player and applyVideoStyle sets the
 * video width.
 */
package com.solrilia.kitchenstories.feature.common.view.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrilia.kitchenstories.feature.common.databinding.ViewRecipeStepBinding
import com.solrilia.kitchenstories.feature.common.extension.StepExtensions
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.util.view.setWidth
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecipeStepBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both stay null until the first bindDynamicStep and afterwards hold the LiveData and observer
     * of the most recent one.
     */
    private var observedIngredients: LiveData<String>? = null
    private var ingredientsObserver: Observer<String>? = null

    init {
        orientation = VERTICAL
    }

    fun stopVideo() {
        binding.videoView.releaseVideo()
    }

    fun applyVideoStyle(videoWidth: Int) {
        binding.videoView.setWidth(videoWidth)
    }

    fun bindDynamicStep(
        viewModel: DynamicRecipeStepViewModel,
        lifecycleOwner: LifecycleOwner,
        videoPlayClickListener: () -> Unit,
        videoPresenter: VideoAutoPlayPresenterInteractionMethods?,
        homeConnectButtonClickListener: () -> Unit,
        onTimerClick: ((Int) -> Unit)?
    ) {
        setDescription(viewModel.getTitle(), onTimerClick)
        bindVideo(viewModel.getImage(), viewModel.getVideo(), videoPlayClickListener, videoPresenter)
        // Each emission rebinds both texts, and the utensils are read again every time. Each call
        // registers a new observer tied to lifecycleOwner, replacing the one of the previous step.
        ingredientsObserver?.let { observedIngredients?.removeObserver(it) }
        val ingredients = viewModel.getFormattedIngredients()
        val observer = Observer<String> { formattedIngredients ->
            setUtensilsAndIngredients(viewModel.getFormattedUtensils(), formattedIngredients)
        }
        observedIngredients = ingredients
        ingredientsObserver = observer
        ingredients.observe(
            lifecycleOwner,
            observer)
        // The click listener is cleared whenever the button is hidden, so a reused view keeps no
        // listener from an earlier step.
        if (viewModel.shouldShowHomeConnectButton()) {
            binding.actionButton.isVisible = true
            binding.actionButton.setOnClickListener { homeConnectButtonClickListener.invoke() }
        } else {
            binding.actionButton.isVisible = false
            binding.actionButton.setOnClickListener(null)
        }
    }

    /**
     * onTimerClick defaults to null, which binds the description as plain text without timers.
     */
    fun bindSimpleStep(
        viewModel: SimpleRecipeStepViewModel,
        videoPlayClickListener: () -> Unit,
        videoPresenter: VideoAutoPlayPresenterInteractionMethods?,
        onTimerClick: ((Int) -> Unit)? = null
    ) {
        setDescription(viewModel.text, onTimerClick)
        bindVideo(viewModel.image, viewModel.video, videoPlayClickListener, videoPresenter)
        // Unlike the dynamic path, the ingredients here are a plain string read once.
        setUtensilsAndIngredients(viewModel.formattedUtensils, viewModel.formattedIngredients)
    }

    // With a timer click listener the step text is bound with clickable timers, otherwise as plain text
    private fun setDescription(description: String, onTimerClick: ((Int) -> Unit)?) {
        if (onTimerClick != null) {
            StepExtensions.bindStepTextWithTimers(binding.stepDescription, description, onTimerClick)
        } else {
            binding.stepDescription.text = description
        }
    }

    private fun bindVideo(image: Image?, video: Video?, videoPlayClickListener: () -> Unit, videoPresenter: VideoAutoPlayPresenterInteractionMethods?) {
        // A null presenter leaves the video view with whatever presenter it already had.
        videoPresenter?.let { binding.videoView.setPresenter(it) }
        // Example: an image with a null video shows the view with only the image and taps do
        // nothing, while both null hides the view entirely.
        if (image == null && video == null) {
            binding.videoView.isVisible = false
            binding.videoView.setOnClickListener(null)
        } else {
            binding.videoView.isVisible = true
            binding.videoView.setVideo(video, image)
            // Only a video can be played on click
            if (video != null) binding.videoView.setOnClickListener { videoPlayClickListener.invoke() } else binding.videoView.setOnClickListener(null)
        }
    }

    /**
     * An empty string hides its container, so a step without utensils shows no empty section; the
     * text is assigned either way.
     */
    private fun setUtensilsAndIngredients(formattedUtensils: String, formattedIngredients: String) {
        binding.mediaContainer.isVisible = formattedUtensils.isNotEmpty()
        binding.stepTitle.text = formattedUtensils
        binding.ingredientsContainer.isVisible = formattedIngredients.isNotEmpty()
        binding.stepNumber.text = formattedIngredients
    }
}
