/*
 * Pairs an item with a deletion flag that defaults to false.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common

data class EditableListItem<T>(val item: T, @get:JvmName("isFlaggedForDeletion") val flaggedForDeletion: Boolean = false)
