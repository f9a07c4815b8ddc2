package com.solrilia.kitchenstories.feature.mediaedit.presentation.video

/**
 * Sealed, so every subtype is declared in this module and a when over it can be exhaustive.
 */
sealed class VideoEditViewModel
