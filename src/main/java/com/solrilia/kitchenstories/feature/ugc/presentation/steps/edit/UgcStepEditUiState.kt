/*
 * Immutable form state holding text fields, an optional image and video, utensil items, and flags
 * for uploading, ingredient availability and whether saving is enabled.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit

import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video

/**
 * By default the form is empty, has no media and has saving disabled.
 */
data class UgcStepEditUiState(
    val description: String = "",
    val image: Image? = null,
    val video: Video? = null,
    val isUploading: Boolean = false,
    val ingredients: String = "",
    val areIngredientsAvailable: Boolean = false,
    val utensils: List<UgcUtensilListItem> = listOf(),
    val isSaveButtonEnabled: Boolean = false
)
