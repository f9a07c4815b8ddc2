package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit

/**
 * Utensil list rows; every kind exposes a label.
 */
sealed class UgcUtensilListItem(open val label: String)
