/*
 * Builds the label shown for a recipe's difficulty in the preview by joining a localized
 * difficulty string with its emoji, separated by a space. The label is built once, lazily, on
 * first read and then cached. Equality and hashing depend on the difficulty alone.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty

class PreviewDifficultyViewModel(val difficulty: Difficulty, private val resourceProvider: ResourceProviderApi) {
    /**
     * Only easy, medium and hard have a label and emoji; any other value (unknown) throws, as the
     * recipe detail's difficulty view model does.
     */
    val formattedDifficulty: String by lazy {
        // Because the property is lazy, an unknown difficulty throws on first read of the label,
        // not when the object is constructed.
        when (difficulty) {
            Difficulty.hard -> "${resourceProvider.getString(R.string.difficulty_hard)} ${RecipeExtensions.getHardEmoji()}"
            Difficulty.medium -> "${resourceProvider.getString(R.string.difficulty_middle)} ${RecipeExtensions.getMediumEmoji()}"
            Difficulty.easy -> "${resourceProvider.getString(R.string.difficulty_easy)} ${RecipeExtensions.getEasyEmoji()}"
            Difficulty.unknown -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The resource provider is left out, so two instances with the same difficulty are equal
     * whatever provider they hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is PreviewDifficultyViewModel && difficulty == other.difficulty
    }

    override fun hashCode(): Int {
        return difficulty.hashCode()
    }
}
