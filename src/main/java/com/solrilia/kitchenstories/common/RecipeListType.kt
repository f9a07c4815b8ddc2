/*
 * Memberless annotation kept only at source level, not at runtime.
 */
package com.solrilia.kitchenstories.common

@Retention(AnnotationRetention.SOURCE)
annotation class RecipeListType
