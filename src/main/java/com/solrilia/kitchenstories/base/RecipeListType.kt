/*
 * Marker annotation whose source retention means the compiler discards it.
 */
package com.solrilia.kitchenstories.base

@Retention(AnnotationRetention.SOURCE)
annotation class RecipeListType
