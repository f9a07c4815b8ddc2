/*
 * Prepares display text and media for one recipe step from a Step, its position and optional
 * servings counts. Most values are lazy, so formatting and resource lookups run only on first
 * access. Both ingredient strings reuse one list of ingredient view models built with the servings
 * counts.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

class RecipeStepViewModel(
    private val resourceProvider: ResourceProviderApi,
    val step: Step,
    private val stepIndex: Int,
    private val totalStepCount: Int,
    private val initialServingsCount: Int? = null,
    private val changedServingsCount: Float? = null
) {
    val description: String = step.text
    /**
     * The step's own image wins; otherwise its video's preview image, else null.
     */
    val image: Image? = step.image ?: step.stepVideo?.previewImage
    val video: Video? = step.stepVideo
    val bubbleType: RecipeStepBubbleType? by lazy {
        when {
            // The video case is checked first, so a title with both a video and text gives VIDEO.
            step.bubbleTitle.isNotEmpty() && step.bubbleVideo != null -> RecipeStepBubbleType.VIDEO
            step.bubbleTitle.isNotEmpty() && step.bubbleText.isNotEmpty() -> RecipeStepBubbleType.STANDARD
            else -> null
        }
    }

    val formattedStepHeadline: String by lazy { step.headline.takeIf { it.isNotEmpty() } ?: formattedStepNumber }
    val formattedStepNumber: String by lazy {
        // stepIndex is zero-based: index 0 of 5 steps passes 1 and 5.
        resourceProvider.getString(R.string.recipe_step, (stepIndex + 1), totalStepCount)
    }
    val formattedUtensils: String by lazy { step.utensils.joinToString(" - ") { RecipeUtensilViewModel(it).fullyFormatted } }
    val formattedIngredients: String by lazy { ingredientViewModels.joinToString(" - ") { it.fullyFormatted } }
    // empty bold markers are left by ingredients without a measurement
    val formattedIngredientsBoldMeasurements: String by lazy {
        // For example, "**** Salt" becomes "Salt", dropping the marker and its trailing space.
        ingredientViewModels.joinToString(" - ") { "**${it.formattedMeasurement}** ${it.formattedName}" }.replace("**** ", "")
    }
    val ingredientViewModels: List<RecipeIngredientViewModel> by lazy {
        step.ingredients.map {
            RecipeIngredientViewModel(
                it,
                initialServingsCount,
                changedServingsCount
            )
        }
    }
}
