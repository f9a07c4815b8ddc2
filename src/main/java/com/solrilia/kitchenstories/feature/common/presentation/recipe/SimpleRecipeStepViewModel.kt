/*
 * Builds the display values for one recipe step: its text, an image that falls back to the step
 * video's preview, an optional bubble kind, a "step n of m" title, and utensil and ingredient
 * lines joined with " - ". Ingredient text is scaled by the optional servings and factor. Equality
 * looks only at the step and its position.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

class SimpleRecipeStepViewModel(
    val step: Step,
    private val stepIndex: Int,
    private val stepCount: Int,
    resourceProvider: ResourceProviderApi,
    servings: Int? = null,
    factor: Float? = null
) {
    val text = step.text
    val image: Image? = step.image ?: step.stepVideo?.previewImage
    val video: Video? = step.stepVideo
    /**
     * VIDEO wins when a bubble has both a video and text, and either kind needs a non-empty title.
     */
    val bubbleType: RecipeStepBubbleType? = when {
        step.bubbleTitle.isNotEmpty() && step.bubbleVideo != null -> RecipeStepBubbleType.VIDEO
        step.bubbleTitle.isNotEmpty() && step.bubbleText.isNotEmpty() -> RecipeStepBubbleType.STANDARD
        else -> null
    }
    
    /**
     * stepIndex is zero-based, so index 0 of 5 formats the title with 1 and 5.
     */
    val title: String = resourceProvider.getString(R.string.format_step_count, stepIndex + 1, stepCount)
    /**
     * An empty headline falls back to the step-count title.
     */
    val subtitle = if (step.headline.isNotEmpty()) step.headline else title

    val formattedUtensils = step.utensils.joinToString(" - ") { ingredient ->
        RecipeUtensilViewModelKt.toRecipeUtensilViewModel(ingredient).fullyFormatted
    }
    val formattedIngredients = step.ingredients.map { ingredient ->
        RecipeIngredientViewModelKt.toRecipeIngredientViewModel(ingredient, servings, factor)
    }.joinToString(" - ") { formattedIngredient ->
        formattedIngredient.fullyFormatted
    }

    /**
     * Servings and factor are left out, so models of the same step with different scaling compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleRecipeStepViewModel) return false

        if (step != other.step) return false
        if (stepIndex != other.stepIndex) return false
        if (stepCount != other.stepCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + stepIndex
        result = 31 * result + stepCount
        return result
    }
}
