package com.solrilia.kitchenstories.feature.common.presentation.recipe

import com.solrilia.kitchenstories.repository.common.model.image.Image

/** The recipe's image, shown again below the last step. */
data class RecipeDetailBottomImageViewModel(val image: Image)
