/*
 * Lets the user pick which draft-recipe ingredients a single draft step uses. On resume it reads
 * one value each of the step and the draft recipe, and splits the recipe's ingredients into those
 * free to pick and those taken by other steps. The free ones are shown with their checked state.
 * Toggles update the id set and the shown list together, and back press writes the selection into
 * the step edit use case. The id set is saved and restored alongside the use case's own state.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModelKt
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCaseMethods
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class UgcStepIngredientSelectionPresenter(
        private val resourceProvider: ResourceProviderApi,
        private val ugcRepository: UgcRepositoryApi,
        private val stepEditUseCase: UgcStepEditUseCaseMethods,
        override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * Holds ingredient draft ids, not display names; it is the source of truth for checked state
     * and is what gets saved.
     */
    private val checkedIngredientNames = mutableSetOf<String>()
    /**
     * Set only in onLifecycleResume, so toggling or pressing back before the first resume emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var stepEntryIngredients: List<StepEntryIngredientsItem>

    override fun restoreState(savedState: Parcelable) {
        (savedState as? UgcStepIngredientSelectionPresenterState)?.run {
            // Merges into the set rather than replacing it; onLifecycleResume later adds the
            // step's stored ids on top.
            checkedIngredientNames.addAll(selectedIngredients)
            stepEditUseCase.restoreState(stepEditUseCaseState)
        }
    }

    override fun saveState(): UgcStepIngredientSelectionPresenterState =
            UgcStepIngredientSelectionPresenterState(checkedIngredientNames, stepEditUseCase.saveState())

    override fun onIngredientToggled(ingredient: StepEntryAvailableIngredient) {
        // The list is replaced by a changed copy instead of being edited in place, so the view
        // receives a fresh list each time.
        val index = stepEntryIngredients.indexOfFirst { it.id == ingredient.id }
        val value = if (checkedIngredientNames.contains(ingredient.id)) {
            checkedIngredientNames.remove(ingredient.id)
            stepEntryIngredients = stepEntryIngredients.toMutableList().apply { this[index] = ingredient.copy(ingredient.id, ingredient.name, false) }
            PropertyValue.UNCHECK
        } else {
            checkedIngredientNames.add(ingredient.id)
            stepEntryIngredients = stepEntryIngredients.toMutableList().apply { this[index] = ingredient.copy(ingredient.id, ingredient.name, true) }
            PropertyValue.CHECK
        }
        view?.showIngredients(stepEntryIngredients)
        trackingApi.trackEvent(UgcTrackEvent.INSTANCE.ugcCheckIngredientButton(value))
    }

    override fun onBackPressed() {
        // Sorts the ids by their position in the shown list so the stored order follows the
        // screen. Example: with shown items [a, b, c] and checked {c, a}, the result is [a, c].
        stepEditUseCase.setSelectedIngredients(checkedIngredientNames.sortedBy { id -> stepEntryIngredients.indexOfFirst { it.id == id } })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // take(1) on both sources makes zip emit exactly one pair and then complete, so each
        // resume rebuilds the list once.
        val stepObs = stepEditUseCase.stepState.take(1)
        val recipeObs = ugcRepository.draftState.take(1)
        Observables.zip(stepObs, recipeObs)
                .subscribeBy(onNext = { (step, recipe) ->
                    checkedIngredientNames.addAll(step.selectedIngredientIds)
                    stepEntryIngredients = buildStepItems(recipe, step)
                    view?.showIngredients(stepEntryIngredients)
                })
                .addTo(disposables)
    }

    private fun buildStepItems(recipe: DraftRecipe, step: DraftStep): List<StepEntryIngredientsItem> {
        // The current step is left out, so ingredients chosen only by this step still count as
        // available and stay toggleable.
        val steps = recipe.steps.filter { it.draftId != step.draftId }
        val groupedIngredients = groupIngredientsByUsage(recipe, steps)
        // A group key is missing from the map when no ingredient falls into it.
        val available = groupedIngredients[STATUS_AVAILABLE] ?: emptyList()
        // The full step list, including the current step, is passed so the index gives the step's
        // real position in the recipe.
        val alreadyUsed = groupedIngredients[STATUS_ALREADY_USED]?.let { buildAlreadyUsedItems(it, recipe.steps) }
        return mutableListOf<StepEntryIngredientsItem>().apply {
            addAll(buildAvailableItems(available))
            // The section title is added only when at least one ingredient is used by another
            // step.
            if (alreadyUsed != null && alreadyUsed.isNotEmpty()) {
                add(StepEntryAlreadyUsedTitlePlaceholder())
                addAll(alreadyUsed)
            }
        }
    }

    /**
     * Each ingredient goes into exactly one group, and recipe ingredient order is kept within each
     * group.
     */
    private fun groupIngredientsByUsage(recipe: DraftRecipe, steps: List<DraftStep>): Map<String, MutableList<DraftIngredient>> {
        val result = mutableMapOf<String, MutableList<DraftIngredient>>()
        recipe.ingredients.forEach { ingredient ->
            val isAvailable = steps.none { it.selectedIngredientIds.contains(ingredient.draftId) }
            val section = if (isAvailable) STATUS_AVAILABLE else STATUS_ALREADY_USED
            result.getOrPut(section) { mutableListOf() }.add(ingredient)
        }
        return result
    }

    private fun buildAvailableItems(ingredients: List<DraftIngredient>) =
            ingredients.map { ingredient ->
                StepEntryAvailableIngredient(
                        ingredient.draftId,
                        getIngredientName(ingredient),
                        checkedIngredientNames.contains(ingredient.draftId)
                )
            }

    private fun buildAlreadyUsedItems(ingredients: List<DraftIngredient>, steps: List<DraftStep>) =
            ingredients.map { ingredient ->
                val stepNumberIndex = steps.indexOfFirst { it.selectedIngredientIds.contains(ingredient.draftId) }
                val stepNumberLabel = getStepNumberLabel(stepNumberIndex)
                StepEntryAlreadyUsedIngredient(
                        ingredient.draftId,
                        getIngredientName(ingredient),
                        stepNumberLabel
                )
            }

    /**
     * Builds the label by mapping the draft to a recipe ingredient and using the view model's
     * fully formatted text.
     */
    private fun getIngredientName(ingredient: DraftIngredient) =
            RecipeIngredientViewModelKt.toRecipeIngredientViewModel(DraftMapper.toRecipeIngredient(ingredient), null, null).fullyFormatted

    // The index is -1 when no step uses the ingredient, which results in 0
    private fun getStepNumberLabel(indexOfStepUsingTheIngredient: Int) =
            resourceProvider.getString(R.string.ugc_step_ingredient_used_in_step, indexOfStepUsingTheIngredient + 1)

    companion object {
        // Used only as private map keys for the two groups.
        private const val STATUS_AVAILABLE = "AVAILABLE"
        private const val STATUS_ALREADY_USED = "ALREADY_USED"
    }
}
