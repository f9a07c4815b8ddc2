package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient

/**
 * Rows of the step ingredient selection: available ingredients, ingredients already used in
 * another step and the title placeholder above those.
 */
abstract class StepEntryIngredientsItem(open val id: String, open val name: String, open val isSelected: Boolean)
