/*
 * Turns one Recipe and a list of validation errors into a flat list of row view models for a
 * RecyclerView, and pairs each row with a holder. setRecipe must run first: it fills items in an
 * order chosen by adapterType, drops optional rows that come back null, then refreshes the list.
 * Because getItemViewType returns the position, onCreateViewHolder looks up items by that number
 * to pick a holder class, and onBindViewHolder casts the row back according to the holder's class.
 * Step rows also serve as sticky headers, keyed by their position through getHeaderId,
 * createHeaderViewHolder and bindHeaderViewHolder.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.holder.EmptyHolder
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailLineSeparatorViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.DetailAuthorHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailChefsNoteHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailCookingTimesHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailDifficultyHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailSimpleIngredientsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailSimpleStepHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailUtensilsHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.StickyTitleHolder
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderAdapter
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PreviewErrorType
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewEmptyStepsViewModel
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewErrorViewModel
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewTagsViewModel
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewTopViewModel
import com.solrilia.kitchenstories.feature.ugc.ui.preview.holder.PreviewErrorHolder
import com.solrilia.kitchenstories.feature.ugc.ui.preview.holder.PreviewTagsHolder
import com.solrilia.kitchenstories.feature.ugc.ui.preview.holder.PreviewTopImageHolder
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

/**
 * Every row view model is built with the same resourceProvider, and holders forward author-link
 * and step-video actions to presenter.
 */
internal class UgcPreviewAdapter(
    private val adapterType: UgcPreviewAdapterType,
    private val resourceProvider: ResourceProviderApi,
    private val presenter: PresenterMethods
) : StickyHeaderAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the current rows in display order. It is lateinit, so getItemCount or any lookup
     * before the first setRecipe call throws UninitializedPropertyAccessException, and each
     * setRecipe call replaces the whole list.
     */
    private lateinit var items: List<Any>

    private fun userInformation(recipe: Recipe) = UserInformationViewModel(resourceProvider, recipe.author)
    /**
     * chefsNote, error, separator, difficulty, tags and utensils return null when there is nothing
     * to show, and listOfNotNull in setRecipe leaves those rows out.
     */
    private fun chefsNote(recipe: Recipe) =
        if (recipe.chefsNote.isNotEmpty()) ChefsNoteViewModel(recipe.chefsNote) else null

    private fun cookingTimes(recipe: Recipe) =
        CookingTimesViewModel(recipe.preparationTime, recipe.bakingTime, recipe.restingTime, resourceProvider)

    /**
     * An error row appears at most once per requested type, however often that type repeats in
     * errors, because only contains is checked; an empty errors list builds no error rows.
     */
    private fun error(
        errors: List<PreviewErrorType>,
        type: PreviewErrorType
    ) = if (errors.contains(type)) PreviewErrorViewModel(type, resourceProvider) else null

    /**
     * Every visible separator shares the single DetailLineSeparatorViewModel.INSTANCE; display
     * false gives null, which drops the row.
     */
    private fun separator(display: Boolean) = if (display) DetailLineSeparatorViewModel.INSTANCE else null
    private fun difficulty(recipe: Recipe) = recipe.difficulty?.let { DifficultyViewModel(it, resourceProvider) }
    private fun ingredients(recipe: Recipe) =
        SimpleRecipeIngredientListViewModel(recipe.ingredients, recipe.servings, resourceProvider)

    private fun tags(recipe: Recipe) =
        if (recipe.tags.isNotEmpty()) PreviewTagsViewModel(recipe.tags, resourceProvider) else null

    private fun topImage(recipe: Recipe) =
        PreviewTopViewModel(recipe.image, recipe.title, resourceProvider)

    private fun utensils(recipe: Recipe) =
        if (recipe.utensils.isNotEmpty()) RecipeUtensilListViewModel(recipe.utensils) else null

    /**
     * Resolves the dimension resource to a pixel count when the list is built, not when the row is
     * bound.
     */
    private fun spacing(dimensResourceId: Int) = SpacingViewModel(resourceProvider.getDimensionPixelSize(dimensResourceId))
    /**
     * With no steps, a single placeholder row takes their place. Otherwise stepIndex is
     * zero-based: for 3 steps, stepIndex runs 0, 1, 2 and stepCount is 3 for each.
     */
    private fun steps(recipe: Recipe) = if (recipe.steps.isNotEmpty()) {
        // Returning an array lets setRecipe spread each step into its own row with the * operator.
        recipe.steps.mapIndexed { index, step ->
            SimpleRecipeStepViewModel(
                step = step,
                stepIndex = index,
                stepCount = recipe.steps.size,
                resourceProvider = resourceProvider
            )
        }.toTypedArray()
    } else arrayOf(PreviewEmptyStepsViewModel())

    /**
     * Rebuilds every row from recipe and errors, then redraws the whole list. Since view types
     * equal positions, RecyclerView only offers a pooled holder again for the same position number
     * it was created for.
     */
    fun setRecipe(recipe: Recipe, errors: List<PreviewErrorType>) {
        // Example for FULL with no errors, no chefs note, no difficulty, no utensils, no tags and
        // two steps: 12 rows remain, namely top image, spacing, author, separator, separator,
        // cooking times, separator, ingredients, spacing, step 0, step 1 and bottom spacing, so
        // the steps sit at positions 9 and 10.
        items = when (adapterType) {
            // The spacing row before the steps is added only when steps exist; with none, the
            // empty-steps placeholder comes straight after the ingredients or utensils rows.
            UgcPreviewAdapterType.FULL -> listOfNotNull(
                topImage(recipe),
                error(errors, PreviewErrorType.TITLE_IMAGE),
                error(errors, PreviewErrorType.TITLE),
                spacing(R.dimen.preview_spacing),
                userInformation(recipe),
                chefsNote(recipe),
                separator(true),
                difficulty(recipe),
                separator(true),
                cookingTimes(recipe),
                error(errors, PreviewErrorType.PREPARATION_TIME),
                separator(true),
                ingredients(recipe),
                error(errors, PreviewErrorType.INGREDIENTS),
                separator(recipe.utensils.isNotEmpty()),
                utensils(recipe),
                if (recipe.steps.isNotEmpty()) spacing(R.dimen.preview_spacing) else null,
                *steps(recipe),
                error(
                    errors,
                    PreviewErrorType.STEPS
                ),
                separator(recipe.tags.isNotEmpty()),
                tags(recipe),
                spacing(R.dimen.preview_bottom_spacing)
            )
            // Same rows as FULL from the first spacing through the tags, minus the top image, the
            // title errors and the whole step section (its spacing, steps and steps error).
            UgcPreviewAdapterType.SIDE -> listOfNotNull(
                spacing(R.dimen.preview_spacing),
                userInformation(recipe),
                chefsNote(recipe),
                separator(true),
                difficulty(recipe),
                separator(true),
                cookingTimes(recipe),
                error(errors, PreviewErrorType.PREPARATION_TIME),
                separator(true),
                ingredients(recipe),
                error(errors, PreviewErrorType.INGREDIENTS),
                separator(recipe.utensils.isNotEmpty()),
                utensils(recipe),
                separator(recipe.tags.isNotEmpty()),
                tags(recipe),
                spacing(R.dimen.preview_bottom_spacing)
            )
            // Holds only the top image, title errors, steps or the empty placeholder, the steps
            // error and the bottom spacing, with no author, ingredient or tag rows.
            UgcPreviewAdapterType.CENTER -> listOfNotNull(
                topImage(recipe),
                error(errors, PreviewErrorType.TITLE_IMAGE),
                error(errors, PreviewErrorType.TITLE),
                *steps(recipe),
                error(
                    errors,
                    PreviewErrorType.STEPS
                ), spacing(R.dimen.preview_bottom_spacing)
            )
        }
        notifyDataSetChanged()
    }

    /**
     * viewType is a position, so items[viewType] decides the holder class. Every view model type
     * setRecipe builds has a branch here, and anything else in items throws. Separator and
     * empty-steps rows get a PlainViewHolder over a fixed layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (items[viewType]) {
        is PreviewTopViewModel -> PreviewTopImageHolder(parent)
        is DifficultyViewModel -> RecipeDetailDifficultyHolder(parent)
        is CookingTimesViewModel -> RecipeDetailCookingTimesHolder(parent)
        is SimpleRecipeIngredientListViewModel -> RecipeDetailSimpleIngredientsHolder(parent)
        is RecipeUtensilListViewModel -> RecipeDetailUtensilsHolder(parent)
        is PreviewTagsViewModel -> PreviewTagsHolder(parent)
        is SimpleRecipeStepViewModel -> RecipeDetailSimpleStepHolder(parent)
        is PreviewEmptyStepsViewModel -> PlainViewHolder(parent.inflate(R.layout.holder_preview_empty_steps))
        is PreviewErrorViewModel -> PreviewErrorHolder(parent)
        is DetailLineSeparatorViewModel -> PlainViewHolder(parent.inflate(R.layout.holder_detail_line_separator))
        is UserInformationViewModel -> DetailAuthorHolder(parent)
        is ChefsNoteViewModel -> RecipeDetailChefsNoteHolder(parent)
        is SpacingViewModel -> SpacingViewHolder(parent)
        else -> throw IllegalArgumentException("UgcPreviewAdapter does not support holder: ${items[viewType]}")
    }

    /**
     * Holders extending BaseRecyclableViewHolder get bindItem called before the base class handles
     * the recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BaseRecyclableViewHolder) {
            holder.bindItem()
        }
        super.onViewRecycled(holder)
    }

    /**
     * viewType is read as an index into items, matching the position-based view types. A step row
     * gets a StickyTitleHolder; any other row, or an index past the end, gets an EmptyHolder.
     */
    override fun createHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (items.getOrNull(viewType) is SimpleRecipeStepViewModel) {
            StickyTitleHolder(parent)
        } else {
            EmptyHolder(parent)
        }
    }

    override fun bindHeaderViewHolder(
        headerViewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast assumes position points at a step row, the only kind createHeaderViewHolder
        // turns into a StickyTitleHolder; the title shown is that step's subtitle.
        if (headerViewHolder is StickyTitleHolder) {
            headerViewHolder.setTitle((items[position] as SimpleRecipeStepViewModel).subtitle)
        }
    }

    /**
     * Each step row forms its own header group: with steps at positions 9 and 10 the ids are 9 and
     * 10, while every other row, and any position past the end, gets -1.
     */
    override fun getHeaderId(position: Int): Int {
        return if (items.getOrNull(position) is SimpleRecipeStepViewModel) {
            position
        } else {
            -1
        }
    }

    override fun getItemCount() = items.size
    /**
     * Each position is its own view type, so the 12-row example has 12 types, numbered 0 to 11.
     */
    override fun getItemViewType(position: Int) = position
    /**
     * Dispatches on the holder class picked in onCreateViewHolder and casts the row at position to
     * the view model that class expects. PlainViewHolder and other holders fall through to Unit
     * with nothing to bind. The author holder receives presenter::onAuthorLinkClicked, and each
     * step holder receives presenter::showStepVideo plus the presenter itself.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = when (holder) {
        is PreviewTopImageHolder -> holder.bind(items[position] as PreviewTopViewModel)
        is DetailAuthorHolder -> holder.bind(items[position] as UserInformationViewModel, presenter::onAuthorLinkClicked, null)
        is RecipeDetailChefsNoteHolder -> holder.bind(items[position] as ChefsNoteViewModel)
        is RecipeDetailDifficultyHolder -> holder.bind(items[position] as DifficultyViewModel)
        is RecipeDetailCookingTimesHolder -> holder.bind(items[position] as CookingTimesViewModel)
        is RecipeDetailSimpleIngredientsHolder -> holder.bind(items[position] as SimpleRecipeIngredientListViewModel)
        is RecipeDetailUtensilsHolder -> holder.bindViewModel(items[position] as RecipeUtensilListViewModel)
        is RecipeDetailSimpleStepHolder -> holder.bind(
            items[position] as SimpleRecipeStepViewModel,
            presenter::showStepVideo,
            presenter
        )
        is PreviewTagsHolder -> holder.showTags(items[position] as PreviewTagsViewModel)
        is PreviewErrorHolder -> holder.bind(items[position] as PreviewErrorViewModel)
        is SpacingViewHolder -> holder.bindViewModel(items[position] as SpacingViewModel)
        else -> Unit
    }
}
