/*
 * Builds and binds four recipe detail rows: a comment image gallery, the difficulty text, three
 * cooking time rings and an ingredient list scaled to the servings. Each holder inflates its
 * layout in its constructor, binds its view binding lazily from itemView on first use, and fills
 * that binding in bind. Taps ask the shared RecipeDetailContentClickHandler for an optional action
 * and run it only when one is returned. Only the ingredient holder observes LiveData, so its rows
 * keep changing after bind returns.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailCommentsGalleryBinding
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailCookingTimesBinding
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailDifficultyBinding
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailIngredientsDynamicBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailCommentGalleryViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import androidx.recyclerview.widget.RecyclerView

/*
 * The recipe detail rows that RecipeDetailAdapter creates and binds and that nothing held: each binds
 * its view model into the row's binding, the clicks going to the content click handler.
 */

/** The comment images of the recipe; a tap on an image opens the comment gallery. */
class RecipeDetailCommentGalleryHolder(parent: ViewGroup, private val clickHandler: RecipeDetailContentClickHandler) :
    RecyclerView.ViewHolder(parent.inflateLayout(R.layout.holder_recipe_detail_comments_gallery)) {
    /**
     * Bound once per holder and reused by every later bind.
     */
    private val binding by lazy { HolderRecipeDetailCommentsGalleryBinding.bind(itemView) }

    fun bind(viewModel: RecipeDetailCommentGalleryViewModel) {
        binding.imageGallery.bindCommentImages(viewModel.commentImages, viewModel.totalCommentImagesCount, true)
        // Set again on each bind, replacing the previous listener, and a null action from the
        // handler makes the tap do nothing.
        binding.imageGallery.setImagesClickListener { clickHandler.onCommentGalleryClicked()?.invoke() }
        // with no images the row says so instead of a count
        binding.countText.text = if (viewModel.commentImages.isEmpty()) viewModel.emptyStateText
        else viewModel.totalCommentImagesCount.toString()
    }
}

/** The recipe's difficulty as text. */
class RecipeDetailDifficultyHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateLayout(R.layout.holder_recipe_detail_difficulty)) {
    private val binding by lazy { HolderRecipeDetailDifficultyBinding.bind(itemView) }

    fun bind(viewModel: DifficultyViewModel) {
        binding.difficultyText.text = viewModel.formattedDifficulty
    }
}

/** Preparation, baking and resting time, each as a cooking time ring. */
class RecipeDetailCookingTimesHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateLayout(R.layout.holder_recipe_detail_cooking_times)) {
    private val binding by lazy { HolderRecipeDetailCookingTimesBinding.bind(itemView) }

    /**
     * Each ring gets one CookingTimeState, and a null hours or minutes text in that state hides
     * that part.
     */
    fun bind(viewModel: CookingTimesViewModel) {
        binding.prepTimeView.bindState(viewModel.preparationTimeState)
        binding.cookTimeView.bindState(viewModel.bakingTimeState)
        binding.totalTimeView.bindState(viewModel.restingTimeState)
    }
}

/** Ingredients scaled to the chosen servings; the stepper changes the servings through the handler. */
class RecipeDetailDynamicIngredientsHolder(parent: ViewGroup, private val clickHandler: RecipeDetailContentClickHandler) :
    LifecycleViewHolder(parent.inflateLayout(R.layout.holder_recipe_detail_ingredients_dynamic)) {
    private val binding by lazy { HolderRecipeDetailIngredientsDynamicBinding.bind(itemView) }

    /**
     * Listeners are set once here rather than in bind, so rebinding the holder adds none. The
     * first lambda runs the handler's onCloseClick action and the second its onServingsIncreased
     * action, each only when it is non-null.
     */
    init {
        binding.servingsStepper.setStepperListeners(
            { clickHandler.onCloseClick()?.invoke() },
            { clickHandler.onServingsIncreased()?.invoke() })
    }

    fun bind(viewModel: DynamicRecipeIngredientListViewModel) {
        // Without a servings value the stepper is hidden, but the ingredient list still shows.
        binding.stepperContainer.isVisible = viewModel.hasServingsValue()
        // Updates arrive through this holder's own lifecycle, so the text follows servings changes
        // while the row is active.
        viewModel.servingsLabel.observe(this) { binding.servingsText.text = it }
        viewModel.ingredientViewModels.observe(this) { ingredients ->
            binding.ingredientsContainer.removeAllViews()
            binding.ingredientsContainer.isVisible = ingredients.isNotEmpty()
            for (ingredient in ingredients) {
                val row = binding.ingredientsContainer.inflateLayout(R.layout.Z)
                row.findViewById<TextView>(R.id.A1)!!.text = ingredient.formattedName
                row.findViewById<TextView>(R.id.z1)!!.apply {
                    text = ingredient.formattedMeasurement
                    // This is checked over the whole list, so the measurement texts show or hide
                    // together on every row.
                    isVisible = viewModel.hasAnyIngredientsWithAmounts()
                }
                binding.ingredientsContainer.addView(row)
            }
        }
    }
}
