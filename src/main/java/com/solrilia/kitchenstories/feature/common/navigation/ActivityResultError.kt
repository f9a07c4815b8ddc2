/*
 * ActivityResult variant holding an error code; data class equality compares that code.
 */
package com.solrilia.kitchenstories.feature.common.navigation

data class ActivityResultError(private val errorCode: Int) : ActivityResult()
