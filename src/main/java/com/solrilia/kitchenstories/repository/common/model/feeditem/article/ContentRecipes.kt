/*
 * Parcelable article block wrapping a list of recipes; an omitted list becomes empty.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentRecipes(val recipes: List<Recipe> = listOf()) : ContentItem()
