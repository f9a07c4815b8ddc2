package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients

/**
 * hasSameId compares ids only and is false for null, so an undo placeholder matches the
 * ingredient it stands for.
 */
abstract class UgcIngredientListItem(open val id: String) {
    /**
     * @param item the item to compare against
     * @return true if this item has the same id
     */
    fun hasSameId(item: UgcIngredientListItem?) = id == item?.id

}

data class UgcIngredientUndoPlaceHolder(override val id: String) : UgcIngredientListItem(id)
