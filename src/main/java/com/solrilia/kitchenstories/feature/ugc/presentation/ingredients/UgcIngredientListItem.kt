package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients

/**
 * hasSameName compares names only and is false for null.
 */
sealed class UgcIngredientListItem(open val name: String) {
    /**
     * @param item the item to compare against
     * @return true if this item has the same item name
     */
    fun hasSameName(item: UgcIngredientListItem?) = name == item?.name

}
