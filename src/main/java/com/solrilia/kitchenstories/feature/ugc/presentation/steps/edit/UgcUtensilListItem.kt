package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit

/**
 * Utensil list rows; every kind exposes a label, the id of its draft utensil.
 */
abstract class UgcUtensilListItem(open val label: String)

data class UgcUtensilUndoPlaceHolder(override val label: String) : UgcUtensilListItem(label)
