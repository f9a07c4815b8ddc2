package com.solrilia.kitchenstories.feature.common.navigation

/**
 * The only canceled result (INSTANCE from Java), so identity checks work.
 */
object NavigationResultCanceled : NavigationResult()
