package com.solrilia.kitchenstories.feature.common.view.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.solrilia.kitchenstories.feature.common.databinding.ViewRecipeStepBinding
import com.solrilia.kitchenstories.feature.common.extension.StepExtensions
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.util.view.applyStyle
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecipeStepBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun stopVideo() {
        binding.viewRecipeStepVideoAutoPlay.releaseVideo()
    }

    fun applyVideoStyle(styleRes: Int) {
        binding.viewRecipeStepVideoAutoPlay.applyStyle(styleRes)
    }

    /**
     * Ingredients come in as observed data; all other parts are bound once per call.
     */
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
        // registers a new observer tied to lifecycleOwner.
        viewModel.getFormattedIngredients().observe(
            lifecycleOwner,
            Observer { formattedIngredients ->
            setUtensilsAndIngredients(viewModel.getFormattedUtensils(), formattedIngredients)
        })
        // Both branches set the listener explicitly, so a view bound again does not keep the
        // previous step's click handler.
        if (viewModel.shouldShowHomeConnectButton()) {
            binding.viewRecipeStepHomeConnect.isVisible = true
            binding.viewRecipeStepHomeConnect.setOnClickListener { homeConnectButtonClickListener.invoke() }
        } else {
            binding.viewRecipeStepHomeConnect.isVisible = false
            binding.viewRecipeStepHomeConnect.setOnClickListener(null)
        }
    }

    /**
     * Unlike the dynamic step, ingredients are read once and the home connect button is not
     * touched.
     */
    fun bindSimpleStep(
        viewModel: SimpleRecipeStepViewModel,
        videoPlayClickListener: () -> Unit,
        videoPresenter: VideoAutoPlayPresenterInteractionMethods?,
        onTimerClick: ((Int) -> Unit)? = null
    ) {
        setDescription(viewModel.getText(), onTimerClick)
        bindVideo(viewModel.getImage(), viewModel.getVideo(), videoPlayClickListener, videoPresenter)
        setUtensilsAndIngredients(viewModel.getFormattedUtensils(), viewModel.getFormattedIngredients())
    }

    // With a timer click listener the step text is bound with clickable timers, otherwise as plain text
    private fun setDescription(description: String, onTimerClick: ((Int) -> Unit)?) {
        if (onTimerClick != null) {
            StepExtensions.bindStepTextWithTimers(binding.viewRecipeStepDescription, description, onTimerClick)
        } else {
            binding.viewRecipeStepDescription.text = description
        }
    }

    private fun bindVideo(image: Image?, video: Video?, videoPlayClickListener: () -> Unit, videoPresenter: VideoAutoPlayPresenterInteractionMethods?) {
        // A null presenter keeps whatever presenter the view already has.
        videoPresenter?.let { binding.viewRecipeStepVideoAutoPlay.presenter = it }
        // The player is hidden only when there is neither an image nor a video; an image alone
        // still shows it.
        if (image == null && video == null) {
            binding.viewRecipeStepVideoAutoPlay.isVisible = false
            binding.viewRecipeStepVideoAutoPlay.setOnClickListener(null)
        } else {
            binding.viewRecipeStepVideoAutoPlay.isVisible = true
            binding.viewRecipeStepVideoAutoPlay.setVideo(video, image)
            // Only a video can be played on click
            video?.let { binding.viewRecipeStepVideoAutoPlay.setOnClickListener { videoPlayClickListener.invoke() } }
        }
    }

    private fun setUtensilsAndIngredients(formattedUtensils: String, formattedIngredients: String) {
        // An empty string hides its container. The text is still assigned, so the view never keeps
        // old text.
        binding.viewRecipeStepUtensilsContainer.isVisible = formattedUtensils.isNotEmpty()
        binding.stepDescription.text = formattedUtensils
        binding.viewRecipeStepIngredientsContainer.isVisible = formattedIngredients.isNotEmpty()
        binding.stepTitle.text = formattedIngredients
    }
}
