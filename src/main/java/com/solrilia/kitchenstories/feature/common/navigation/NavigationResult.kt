/*
 * Closed root for results passed through goBack, setResult and getResult.
 */
package com.solrilia.kitchenstories.feature.common.navigation

sealed class NavigationResult
