/*
 * Holds a user-authored recipe draft as an immutable data class whose defaults let a draft start
 * from only an id and a title. Equality and hashing are overridden to ignore the sync timestamp,
 * so two copies that differ only in when they were last synced compare equal and hash alike.
 */
package com.solrilia.kitchenstories.repository.common.model.ugc

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty
import java.util.Date

data class DraftRecipe(val id: String, val title: String, val image: Image? = null, val difficulty: Difficulty = Difficulty.easy, val servings: RecipeServings = RecipeServings(),
		val preparationTime: Int = 0, val bakingTime: Int = 0, val restingTime: Int = 0, val ingredients: List<DraftIngredient> = emptyList(), val steps: List<DraftStep> = emptyList(),
		val tagIds: List<String> = emptyList(), val chefsNote: String = "", val state: PublishingState = PublishingState.draft, val lastSyncTime: Date? = null) {

	/**
	 * Read-only alias with no backing field that always returns id.
	 */
	val draftId: String
		get() = id

	// lastSyncTime is not part of equality
	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		}
		// Null or any other type is unequal; data classes are final, so no subclass can reach this
		// check.
		if(other !is DraftRecipe) {
			return false
		}
		// List fields use list equality, so the order of ingredients, steps and tag ids matters.
		return id == other.id && title == other.title && image == other.image && difficulty == other.difficulty && servings == other.servings
				&& preparationTime == other.preparationTime && bakingTime == other.bakingTime && restingTime == other.restingTime
				&& ingredients == other.ingredients && steps == other.steps && tagIds == other.tagIds && chefsNote == other.chefsNote
				&& state == other.state
	}

	/**
	 * Folds the same thirteen fields that equals compares, so equal drafts always share a hash; a
	 * field added to one method must be added to the other.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = result * 31 + title.hashCode()
		// A missing image contributes 0.
		result = result * 31 + (image?.hashCode() ?: 0)
		result = result * 31 + difficulty.hashCode()
		result = result * 31 + servings.hashCode()
		// Int fields are added as they are, e.g. a preparationTime of 30 adds 30 to the running
		// result times 31; overflow wraps silently.
		result = result * 31 + preparationTime
		result = result * 31 + bakingTime
		result = result * 31 + restingTime
		result = result * 31 + ingredients.hashCode()
		result = result * 31 + steps.hashCode()
		result = result * 31 + tagIds.hashCode()
		result = result * 31 + chefsNote.hashCode()
		result = result * 31 + state.hashCode()
		return result
	}
}
