/*
 * Turns a flat list of recipe detail view models into ordered sections, adds spacers and
 * separators between them, and flattens the result into modules for an adapter.
 * buildDefaultSections takes at most one view model of each kind for each section, with each step
 * getting its own section through toStepSections. It then drops empty sections and sorts the rest
 * by sectionId. addSpacing adds SpacingViewModel and DetailLineSeparatorViewModel entries based on
 * each section's neighbour, so the list it receives decides where they fall. filterSectionsByType
 * narrows sections to one DetailAdapterType, and toModules flattens sections into typed modules.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.adapter

import com.solrilia.kitchenstories.feature.common.holder.SpacingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddImageFromLastStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddToShoppingListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentPreviewViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentsHeaderViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailLineSeparatorViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailNutritionViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.GetirButtonViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.HowToVideoListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailBottomImageViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailCommentGalleryViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailLikeViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailRecommendationsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeRatingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeTopViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.TagsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilCarouselAdViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailAdapter.Companion.DetailAdapterType
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

/**
 * SINGLE_COLUMN returns the receiver unchanged. Any other adapter type keeps only sections whose
 * type maps to it, and any spacers or separators inside a dropped section go with it.
 */
fun List<RecipeDetailSection>.filterSectionsByType(type: DetailAdapterType): List<RecipeDetailSection> {
    return if (type == DetailAdapterType.SINGLE_COLUMN) this
    else filter { it.type.detailAdapterType == type }
}

/**
 * Each module is paired with its section's type, except line separators and spacers, which get a
 * null type. For example, a section holding [ingredient list, separator] yields two modules typed
 * Ingredients and null.
 */
fun List<RecipeDetailSection>.toModules(): List<RecipeDetailModule> {
    return flatMap { section ->
        section.modules.map { module ->
            RecipeDetailModule(
                if (module is DetailLineSeparatorViewModel || module is SpacingViewModel) null
                else section.type,
                module
            )
        }
    }
}

/**
 * Only the first matching instance of each view model class is used, so duplicates in the receiver
 * are ignored. The two DetailCommentsHeaderViewModel entries are told apart by trackingPosition,
 * TOP or BOTTOM. Sections with no match are dropped. The final order comes from sectionId, and
 * because sortedBy is stable, sections with equal sectionId keep the order written here.
 */
fun List<Any>.buildDefaultSections(): List<RecipeDetailSection> {
    return listOf(
        RecipeDetailSection(
            RecipeDetailSectionType.TopImage,
            listOfNotNull(
                firstOrNull { it is RecipeTopViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.UserReaction,
            listOfNotNull(
                firstOrNull { it is RecipeRatingViewModel },
                firstOrNull { it is RecipeDetailLikeViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Author,
            listOfNotNull(
                firstOrNull { it is UserInformationViewModel },
                firstOrNull { it is ChefsNoteViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.TopComments,
            listOfNotNull(
                firstOrNull { it is DetailCommentsHeaderViewModel && it.trackingPosition == PropertyValue.TOP },
                firstOrNull { it is RecipeDetailCommentGalleryViewModel },
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Difficulty,
            listOfNotNull(firstOrNull { it is DifficultyViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.CookingTimes,
            listOfNotNull(firstOrNull { it is CookingTimesViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Ingredients,
            listOfNotNull(
                firstOrNull { it is DynamicRecipeIngredientListViewModel },
                firstOrNull { it is SimpleRecipeIngredientListViewModel },
                // getir button
                firstOrNull { it is GetirButtonViewModel },
                firstOrNull { it is AddToShoppingListViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.HowTos,
            listOfNotNull(firstOrNull { it is HowToVideoListViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Utensils,
            listOfNotNull(
                firstOrNull { it is RecipeUtensilListViewModel },
                firstOrNull { it is UtensilCarouselAdViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Nutritions,
            listOfNotNull(firstOrNull { it is DetailNutritionViewModel })
        ),
        *toStepSections(),
        RecipeDetailSection(
            RecipeDetailSectionType.BottomAddCommentImage,
            listOfNotNull(firstOrNull { it is AddImageFromLastStepViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.BottomImage,
            listOfNotNull(firstOrNull { it is RecipeDetailBottomImageViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.BottomComments,
            listOfNotNull(
                firstOrNull { it is DetailCommentsHeaderViewModel && it.trackingPosition == PropertyValue.BOTTOM },
                firstOrNull { it is DetailCommentPreviewViewModel }
            )
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Recommendations,
            listOfNotNull(firstOrNull { it is RecipeDetailRecommendationsViewModel })
        ),
        RecipeDetailSection(
            RecipeDetailSectionType.Tags,
            listOfNotNull(firstOrNull { it is TagsViewModel })
        )
    )
        .filter { it.modules.isNotEmpty() }
        .sortedBy { it.type.sectionId }
}

/**
 * Depending on view position adds separators between sections / modules
 * and spacings at the the correct positions
 */
fun List<RecipeDetailSection>.addSpacing(unit: Int, spacing: Int?): List<RecipeDetailSection> {
    // isLast compares with lastIndex, so only the final section counts as last. An empty receiver
    // yields an empty result.
    return mapIndexed { index, section ->
        val isLast = index >= lastIndex
        // nextType is null for the last section, and null matches none of the section types
        // checked below.
        val nextType = getOrNull(index + 1)?.type
        val updatedModules = when {
            section.type == RecipeDetailSectionType.TopImage -> {
                // No spacer is added after the top image when a step follows it directly.
                if (nextType is RecipeDetailSectionType.Step) section.modules
                else section.modules + spaceViewModel(spacing, unit, isLast)
            }

            // Consecutive steps get nothing between them. Only a step that ends the list gets a
            // trailing spacer.
            section.type is RecipeDetailSectionType.Step -> {
                if (!isLast) section.modules
                else section.modules + spaceViewModel(spacing, unit, isLast)
            }

            // A BottomAddCommentImage section followed by BottomImage gets a three-unit spacer,
            // and one at the end gets the end spacing. If any other section follows, it gets a
            // separator instead.
            section.type == RecipeDetailSectionType.BottomAddCommentImage -> {
                section.modules +
                        if (isLast || nextType == RecipeDetailSectionType.BottomImage) spaceViewModel(spacing, unit, isLast)
                        else DetailLineSeparatorViewModel.INSTANCE
            }

            // The bottom image adds nothing when it is last, so no end spacing is appended after
            // it.
            section.type == RecipeDetailSectionType.BottomImage -> {
                if (isLast) section.modules
                else section.modules + spaceViewModel(spacing, unit, isLast)
            }

            else -> {
                section.modules
                    .toMutableList().apply {
                        // Only the first section gets a leading spacer, and only when it falls
                        // into this branch. A first section typed TopImage, Step,
                        // BottomAddCommentImage or BottomImage is handled above and gets no
                        // leading spacer.
                        if (index == 0) add(0, spaceViewModel(spacing, unit, isLast))
                        if (!isLast) {
                            // A following Step(0) gets a spacer instead of a separator. Whether a
                            // step with another index also matches depends on how Step implements
                            // equals.
                            add(
                                if (nextType != RecipeDetailSectionType.Step(0)) DetailLineSeparatorViewModel.INSTANCE
                                else spaceViewModel(spacing, unit, isLast)
                            )
                        } else {
                            // The last section ends with a spacer that uses the given spacing when
                            // it is non-null. With unit 4 and spacing 40, this spacer is 40 while
                            // mid-list spacers are 12, and a null spacing gives 12 here too.
                            add(spaceViewModel(spacing, unit, isLast))
                        }
                    }
            }
        }
        // The section type is kept and only the module list is replaced.
        section.copy(section.type, updatedModules)
    }
}

/**
 * The given spacing is only used at the end of the list, otherwise three units.
 */
private fun spaceViewModel(spacing: Int?, unit: Int, isAtEnd: Boolean): SpacingViewModel =
    SpacingViewModel(spacing?.takeIf { isAtEnd } ?: unit * 3)

/**
 * Dynamic and simple step view models are taken together in receiver order, and the index counts
 * them from 0. For example, [dynamic A, simple B] gives Step(0) holding A and Step(1) holding B.
 * The array is spread into buildDefaultSections' list before sorting.
 */
private fun List<Any>.toStepSections(): Array<RecipeDetailSection> = this
    .filter { it is DynamicRecipeStepViewModel || it is SimpleRecipeStepViewModel }
    .mapIndexed { index, item ->
        RecipeDetailSection(RecipeDetailSectionType.Step(index), listOf(item))
    }.toTypedArray()
