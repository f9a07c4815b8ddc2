package com.solrilia.kitchenstories.feature.common.navigation

/**
 * A screen that ends without its result, for example a crop that could not be saved, goes back
 * with this; the code tells why (-1: no result).
 */
data class NavigationResultError(val errorCode: Int) : NavigationResult()
