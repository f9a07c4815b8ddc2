/*
 * Defines the fixed set of recipe detail sections as a sealed class. Each section pairs a numeric
 * id with a DetailAdapterType that places it on the left or right side of a split view. The ids
 * rise by ten, from 10 for TopImage to 160 for Tags. Step is the only section that carries data.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.adapter

import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailAdapter.Companion.DetailAdapterType

/**
 * Both properties are fixed by each subtype. Objects are singletons, so two references to the same
 * section are always equal.
 */
sealed class RecipeDetailSectionType(val sectionId: Int, val detailAdapterType: DetailAdapterType) {
    object TopImage : RecipeDetailSectionType(10, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object UserReaction : RecipeDetailSectionType(20, DetailAdapterType.SPLIT_VIEW_LEFT)
    object Author : RecipeDetailSectionType(30, DetailAdapterType.SPLIT_VIEW_LEFT)
    object TopComments : RecipeDetailSectionType(40, DetailAdapterType.SPLIT_VIEW_LEFT)
    object Difficulty : RecipeDetailSectionType(50, DetailAdapterType.SPLIT_VIEW_LEFT)
    object CookingTimes : RecipeDetailSectionType(60, DetailAdapterType.SPLIT_VIEW_LEFT)
    object Ingredients : RecipeDetailSectionType(70, DetailAdapterType.SPLIT_VIEW_LEFT)
    object HowTos : RecipeDetailSectionType(80, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object Utensils : RecipeDetailSectionType(90, DetailAdapterType.SPLIT_VIEW_LEFT)
    object Nutritions : RecipeDetailSectionType(100, DetailAdapterType.SPLIT_VIEW_LEFT)
    /**
     * Every Step reports sectionId 110 and the right split side. Being a data class, Step(2)
     * equals another Step(2) but not Step(3), so steps are told apart only by index.
     */
    data class Step(val index: Int) : RecipeDetailSectionType(110, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object BottomAddCommentImage : RecipeDetailSectionType(120, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object BottomImage : RecipeDetailSectionType(130, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object BottomComments : RecipeDetailSectionType(140, DetailAdapterType.SPLIT_VIEW_LEFT)
    object Recommendations : RecipeDetailSectionType(150, DetailAdapterType.SPLIT_VIEW_RIGHT)
    object Tags : RecipeDetailSectionType(160, DetailAdapterType.SPLIT_VIEW_LEFT)
}
